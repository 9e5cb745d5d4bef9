/*
 * Builds a tree of named areas, where each AreaModel can hold child AreaModels in childArea and
 * carries a selection flag.
 */
package net.drarerio.app.models;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AreaModel extends ModelBase {
    private String name;
    private List<AreaModel> childArea;
    /**
     * Lombok names the accessors for this field isChecked() and setChecked(), not isIsChecked().
     */
    private boolean isChecked;


    public AreaModel() {
    }

    public AreaModel(String name) {
        this.name = name;
    }

    @Override
    public void modelWithJson(String jsonString) {

    }
}
