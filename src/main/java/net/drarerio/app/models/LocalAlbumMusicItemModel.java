/*
 * Carries one track's album picture, album name and id, song id and name, a list of singers, and
 * the checked and playing flags; Lombok generates accessors, equality and toString over all of
 * them.
 */
package net.drarerio.app.models;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LocalAlbumMusicItemModel extends ModelBase {

    private String pic_url;
    private String album_name;
    private String album_mid;
    private long song_id;
    private String song_name;
    private List<SingerBean> singer;

    private boolean checked;
    private boolean playing;

    @Override
    public void modelWithJson(String json) {
    }

    /**
     * Because SingerBean is a non-static inner class, each instance belongs to an enclosing
     * LocalAlbumMusicItemModel; LocalMusicModel reuses this type for its own singer list.
     */
    public class SingerBean implements Serializable {
        private String name;
    
        public String getName() {
            return name;
        }
    
        public void setName(String name) {
            this.name = name;
        }
    }

}
