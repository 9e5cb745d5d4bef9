/*
 * Groups lists of regions, equipment, scenes and timed tasks with a vid and an attribute map into
 * one Lombok data object.
 */
package net.drarerio.app.models;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WSModel extends ModelBase {

    private List<Region> region_list;
    private List<EquipmentModel> object_list; //设备
    private List<SceneModel.ScenesInfoDTO> scene_list;
    private List<TimeTaskModel> timed_task_list;

    private String vid;
    /**
     * Values are untyped Objects, so callers must cast each entry.
     */
    private Map<String, Object> attr;

    @Override
    public void modelWithJson(String json) {

    }
}
