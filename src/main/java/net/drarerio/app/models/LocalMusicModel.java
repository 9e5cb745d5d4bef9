/*
 * Describes one local song by album name, media source, song ids, name and singers, reusing
 * LocalAlbumMusicItemModel's singer type, plus checked and playing flags.
 */
package net.drarerio.app.models;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LocalMusicModel extends ModelBase {

    private String albumName;
    private String mediaSrc;
    private long songId;
    private String songMid;
    private String songName;
    private List<LocalAlbumMusicItemModel.SingerBean> singer;

    private boolean checked;
    private boolean playing;

    @Override
    public void modelWithJson(String json) {
    }

}
