/*
 * Serializable holder for four album strings, with Lombok accessors keeping the snake_case names,
 * such as getAlbum_mid().
 */
package net.drarerio.app.models;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AlbumItemModel extends ModelBase implements Serializable {
    private String album_mid;
    private String album_name;
    private String pic_url;
    private String singer_name;

    @Override

    public void modelWithJson(String json) {

    }

}
