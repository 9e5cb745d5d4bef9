/*
 * Request body that names the scene whose details are being asked for.
 */
package net.drarerio.app.models;

import lombok.Data;

@Data
public class SceneDetailRequest {
    private String scene_id;
}
