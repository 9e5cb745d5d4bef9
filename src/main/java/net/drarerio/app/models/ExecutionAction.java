/*
 * Holds one scene-linkage action as a Lombok data bean, whose generated equals and hashCode also
 * compare the ModelBase state.
 */
package net.drarerio.app.models;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 情景联动动作
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ExecutionAction extends ModelBase implements Serializable {
    private String vid;//设备唯一ID
    private String devtype;//设备类型
    /**
     * Starts as an empty map, so callers can put attribute values without a null check until a
     * setter replaces it.
     */
    private Map<String, Object> attr = new HashMap<>();//属性值
    private String delaytime;
    private String mode;
    private String scene_id;
    private String delay;
    private String name;
    private String type;
    private int sort_id;
    private String subtype;
    private String selected;

    @Override
    public void modelWithJson(String jsonString) {
    }

}
