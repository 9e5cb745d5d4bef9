/*
 * Shows one local song in a list with its name, joined singer names and a play/stop icon, and
 * turns a tap on the icon into a command map for the listener. The row counts as playing when its
 * song id matches the stored song_id and play_sta is "playing" or "play". Both values start from
 * the constructor and are replaced by bus events with code 1538, which only store them, so the
 * icon reflects new values on the next bind.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.LocalAlbumMusicItemModel;
import net.drarerio.app.models.LocalMusicModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class LocalMusicListCell extends CellBase<LocalMusicModel> {
    private Act2<LocalMusicModel, Map<String, Object>> listener;

    private TextView tvName = (TextView) JQ.$(view, R.id.tv_song);
    private TextView tvSinger = (TextView) JQ.$(view, R.id.tv_singer);
    private ImageView ivPlay = (ImageView) JQ.$(view, R.id.iv_play);
    private boolean isPlay;
    /**
     * Selects the key of the pause command: "cmd" when true, "mode" when false.
     */
    private final boolean isSBK;
    private String song_id;
    private String play_sta;

    public LocalMusicListCell(Context context, boolean isSBK, Act2<LocalMusicModel, Map<String, Object>> listener, String song_id, String play_sta) {
        super(context, R.layout.layout_local_music_item);
        this.isSBK = isSBK;
        this.song_id = song_id;
        this.play_sta = play_sta;
        this.listener = listener;
        // Registers this cell on the Otto bus so onEventBase is called for posted EventBase
        // objects, followed by unregisterOnDestroy() from CellBase.
        BusProviderUtil.getInstance().register(this);
        unregisterOnDestroy();
    }

    @Override
    public void bind(LocalMusicModel item, int position) {
        super.bind(item, position);
        tvName.setText(item.getSongName());
        if (item.getSinger() != null) {
            String name = "";
            // Names are appended with no separator, so singers "A" and "B" show as "AB"; an empty
            // list shows an empty but visible line.
            for (LocalAlbumMusicItemModel.SingerBean singerBean : item.getSinger()) {
                name += singerBean.getName();
            }
            tvSinger.setText(name);
            tvSinger.setVisibility(View.VISIBLE);
        }else {
            tvSinger.setVisibility(View.GONE);
        }
        boolean isPlaying = false;
        // Ids compare as strings ignoring case, so a song id of 42 matches a stored "42".
        if (!TextUtils.isEmpty(song_id) && song_id.equalsIgnoreCase(String.valueOf(item.getSongId()))) {//判断同一首歌曲
            isPlaying = (play_sta.equalsIgnoreCase("playing") || play_sta.equalsIgnoreCase("play")) ? true : false;
        }

        ivPlay.setImageResource(isPlaying ? R.mipmap.bendi_play : R.mipmap.bendi_stop);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> maps = new HashMap();
                LogUtils.json("setOnClickListener",item);
                // Uses the model's own isPlaying() flag, not the icon state computed above; when
                // it is false the map asks to play this song by id and name.
                if (item.isPlaying()) {
                    if (isSBK) {
                        maps.put("cmd", "pause");
                    } else {
                        maps.put("mode", "pause");
                    }
                } else {
                    maps.put("play", "local_music");
                    maps.put("song_id", item.getSongId());
                    maps.put("song_name", item.getSongName());
                }
                listener.run(item, maps);
            }
        });
    }

    @Subscribe
    public void onEventBase(EventBase base) {
        if (base.code == 1538) {
            // The message is parsed as JSON into a map; keys absent from it leave the previous
            // values in place.
            Map<String, Object> stringObjectMap = GsonUtil.GsonToMaps(base.msg);
            if (stringObjectMap.containsKey("song_id")) {
                song_id = stringObjectMap.get("song_id").toString();
            }
            if (stringObjectMap.containsKey("play_sta")) {
                play_sta = stringObjectMap.get("play_sta").toString();
            }
        }
    }
}
