/*
 * Holds album and song strings, is not Serializable unlike AlbumItemModel, and its equals also
 * compares ModelBase state.
 */
package net.drarerio.app.models;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AlbumMusicItemModel extends ModelBase {
    private String album_mid;
    private String album_name;
    private String song_id;
    private String song_name;
    private String singer;

    @Override
    public void modelWithJson(String json) {

    }
}
