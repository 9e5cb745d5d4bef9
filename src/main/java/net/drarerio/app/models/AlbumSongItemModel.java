/*
 * Holds one song entry of an album: album_name, album_mid, the song's id and name, and its singers
 * as LocalAlbumMusicItemModel.SingerBean objects.
 */
package net.drarerio.app.models;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AlbumSongItemModel extends ModelBase {
    private String album_name;
    private String album_mid;
    private String songId;
    private String songName;
    private List<LocalAlbumMusicItemModel.SingerBean> singer;

    @Override
    public void modelWithJson(String jsonString) {

    }
}
