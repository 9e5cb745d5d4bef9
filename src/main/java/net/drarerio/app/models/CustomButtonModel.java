/*
 * Describes a button by type, name and ctrValue; it is Serializable and can be built empty or with
 * all three values.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomButtonModel extends ModelBase implements Serializable {
    private String type;
    private String name;
    private String ctrValue;

    /**
     * The parameters come in the order type, name, ctrValue, and swapping the first two strings
     * still compiles.
     */
    public CustomButtonModel(String type, String name, String ctrValue) {
        this.name = name;
        this.type = type;
        this.ctrValue = ctrValue;
    }

    public CustomButtonModel() {
    }

    @Override
    public void modelWithJson(String jsonString) {

    }
}
