/*
 * Wraps a single scene id, with Lombok-generated accessors and equality that includes superclass
 * state.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class SceneId extends ModelBase {
    private String scene_id ;

    @Override
    public void modelWithJson(String json) {

    }
}
