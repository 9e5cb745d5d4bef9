/*
 * Holds a radio entry's id, name and image plus checked and playing flags, with Lombok-generated
 * accessors and superclass-aware equality.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RadioItemModel extends ModelBase {
    private String radio_id;
    private String radio_name;
    private String radio_img;

    @Override
    public void modelWithJson(String json) {

    }

    private boolean checked;

    private boolean playing;
}
