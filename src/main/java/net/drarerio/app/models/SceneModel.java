/*
 * Maps a scene list from JSON through Gson field-name annotations: the top-level scene_list array
 * becomes ScenesInfoDTO entries. Each entry holds a scene's room, region, icons, name, type and
 * action list. Lombok supplies accessors on both classes, and the nested DTO is Serializable.
 */
package net.drarerio.app.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Data
@EqualsAndHashCode(callSuper = true)
public class SceneModel extends ModelBase {


    @Override
    public void modelWithJson(String json) {

    }

    @SerializedName("scene_list")
    private java.util.List<ScenesInfoDTO> scenesInfo;

    @Getter
    @Setter
    public static class ScenesInfoDTO implements Serializable {
        /**
         * Has no SerializedName, so Gson binds it only to a JSON key literally named isChecked.
         * Lombok names its accessors isChecked() and setChecked().
         */
        private boolean isChecked;

        @SerializedName("owner")
        private String owner;
        @SerializedName("room_id")
        private String roomId;
        @SerializedName("visible")
        private String visible;
        /**
         * Boxed Long, so it stays null when the key is absent instead of defaulting to zero.
         */
        @SerializedName("create_time")
        private Long createTime;
        @SerializedName("region_id")
        private String regionId;
        @SerializedName("scene_id")
        private String sceneId;
        @SerializedName("description")
        private String description;
        @SerializedName("icon_small")
        private String iconSmall;
        @SerializedName("room_name")
        private String roomName;
        @SerializedName("icon_large")
        private String iconLarge;
        @SerializedName("name")
        private String name;
        @SerializedName("region_name")
        private String regionName;
        @SerializedName("edit")
        private String edit;
        @SerializedName("type")
        private String type;
        @SerializedName("oldName")
        private String oldName;
        @SerializedName("action_list")
        private List<ExecutionAction> actionList;
    }
}
