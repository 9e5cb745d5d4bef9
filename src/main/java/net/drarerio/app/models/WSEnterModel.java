/*
 * Carries region, room and rule identifiers plus an active value as Serializable Lombok data, with
 * the snake_case field names kept as they stand.
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WSEnterModel extends ModelBase implements Serializable {

    private String region_id;
    private String room_id;
    private String rule_id;
    private String active;

    @Override
    public void modelWithJson(String json) {

    }
}
