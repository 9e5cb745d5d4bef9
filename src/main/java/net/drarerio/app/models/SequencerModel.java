/*
 * Holds type, name and control-value strings. Its accessors are hand-written, and Lombok does not
 * generate any accessor that is already present, so only equality, hashCode and toString come from
 * the annotations.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SequencerModel extends ModelBase implements Serializable {
    private String type;
    private String name;

    public void setCtrValue(String ctrValue) {
        this.ctrValue = ctrValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String ctrValue;

    public String getName() {
        return name;
    }

    public String getCtrValue() {
        return ctrValue;
    }

    public String getType() {
        return type;
    }

    public SequencerModel() {
    }

    /**
     * Parameters arrive in the order type, name, value, which differs from the field declaration
     * order, so callers must pass type first.
     */
    public SequencerModel(String type, String name, String value) {
        this.name = name;
        this.type = type;
        this.ctrValue = value;
    }

    @Override
    public void modelWithJson(String json) {

    }
}
