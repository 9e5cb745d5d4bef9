/*
 * Fields keep their snake_case names, and GsonUtil's Gson uses default naming, so serializing this
 * through GsonUtil writes them under those same keys.
 */
package net.drarerio.app.models;

import java.util.List;

import lombok.Data;

/**
 * A scene as the app saves it with set_scene_info.
 */
@Data
public class SceneTaskModel {
    private String scene_id;
    private String name;
    private String icon_large;
    private String icon_small;
    private String region_id;
    private String region_name;
    private String room_id;
    private String room_name;
    private String owner;
    private String visible;
    private String description;
    private List<ExecutionAction> action_list;
}
