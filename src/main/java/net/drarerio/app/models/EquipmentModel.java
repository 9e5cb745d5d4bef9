/*
 * Describes one device by id, region, room, name, type and an attr JSON string, and orders devices
 * by type. mergeAttr parses attr through GsonUtil, overlays the changed keys and writes the result
 * back as a string. compareTo ranks devices by the weight their type has in
 * EquipmentConstant.equipment_weight, and devices whose type has no weight go before those that
 * do.
 */
package net.drarerio.app.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.GsonUtil;

@Data
@EqualsAndHashCode(callSuper = true)
public class EquipmentModel extends ModelBase implements Serializable, Comparable<EquipmentModel> {

    private String vid; //设备id
    private String regionId; //区域id
    private String name; //设备名称
    private String attr; //设备属性
    private String type;
    private String roomId; //房间ID
    /**
     * Lombok generates isChecked() and setChecked() for this field.
     */
    private boolean isChecked;

    /**
     * Writes the changed keys into the attr JSON and keeps the others: {"on":0,"lv":3} merged with
     * {"on":1} gives {"on":1,"lv":3}. An empty or unparsable attr starts from an empty map.
     */
    public void mergeAttr(Map<String, Object> changed) {
        Map<String, Object> merged = GsonUtil.GsonToMaps(getAttr());
        if (merged == null) {
            merged = new HashMap<>();
        }
        merged.putAll(changed);
        // attr is replaced by the whole re-serialized map rather than edited in place.
        setAttr(GsonUtil.GsonString(merged));
    }

    @Override
    public int compareTo(EquipmentModel model) {
        // When both types are weighted, the result is the difference of their weights: weights 2
        // and 5 give -3, so the lighter type comes first in an ascending sort.
        if (EquipmentConstant.equipment_weight.containsKey(this.type) && EquipmentConstant.equipment_weight.containsKey(model.getType())) {
            return EquipmentConstant.equipment_weight.get(this.type) - EquipmentConstant.equipment_weight.get(model.getType());
        } else if (EquipmentConstant.equipment_weight.containsKey(this.type) && !EquipmentConstant.equipment_weight.containsKey(model.getType())) {
            // A weighted type sorts after any type missing from the weight map.
            return 1;
        } else if (!EquipmentConstant.equipment_weight.containsKey(this.type) && EquipmentConstant.equipment_weight.containsKey(model.getType())) {
            return -1;
        } else {
            // When neither type is weighted they rank equal, even though equals() may still be
            // false for them.
            return 0;
        }
    }

    @Override
    public void modelWithJson(String jsonString) {

    }
}
