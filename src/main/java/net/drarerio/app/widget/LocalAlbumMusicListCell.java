/*
 * Shows one local album song in a list: its name, its singers' names joined together, and a play
 * or stop icon. The icon is chosen by comparing the item's song id with the current song id and
 * play state, which are given to the constructor. The cell registers itself on the Otto bus, and
 * events with code 1538 replace those two values; the icon only reflects the new values on the
 * next bind. Tapping the icon builds a map describing the song and hands it, with the item, to the
 * listener.
 */
package net.drarerio.app.widget;

import android.content.Context;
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
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.cell.CellBase;

public class LocalAlbumMusicListCell extends CellBase<LocalAlbumMusicItemModel> {


    private ImageView ivPlay;
    private TextView tvName;
    private TextView tvSinger;

    /**
     * Id of the song currently playing and its play state, compared against each bound item in
     * bind and overwritten by bus events.
     */
    private String song_id;
    private String play_sta;

    private Act2<LocalAlbumMusicItemModel, Map<String, Object>> listener;


    public LocalAlbumMusicListCell(Context context, Act2<LocalAlbumMusicItemModel, Map<String, Object>> listener, String song_id, String play_sta) {
        super(context, R.layout.layout_local_music_item);
        this.song_id = song_id;
        this.play_sta = play_sta;
        this.tvName = (TextView) JQ.$(view, R.id.tv_song);
        this.tvSinger = (TextView) JQ.$(view, R.id.tv_singer);
        this.ivPlay = (ImageView) JQ.$(view, R.id.iv_play);

        this.listener = listener;
        // Registration is what lets onEventBase receive bus events for this cell.
        BusProviderUtil.getInstance().register(this);
        unregisterOnDestroy();
    }


    @Override
    public void bind(final LocalAlbumMusicItemModel item, int position) {
        super.bind(item, position);
        tvName.setText(item.getSong_name());
        if (item.getSinger() != null) {
            String singer = "";
            for (LocalAlbumMusicItemModel.SingerBean bean : item.getSinger()) {
                // Names are appended with no separator, so singers "A" and "B" display as "AB".
                singer = singer + bean.getName();
            }
            tvSinger.setText(singer);
            tvSinger.setVisibility(View.VISIBLE);
        } else {
            // A null singer list hides the singer line entirely, while an empty list shows an
            // empty line.
            tvSinger.setVisibility(View.GONE);
        }

        // Both comparisons ignore case, e.g. song_id "42", item id 42 and play_sta "Playing"
        // select bendi_play, and any other combination selects bendi_stop.
        boolean isPlaying = song_id.equalsIgnoreCase(String.valueOf(item.getSong_id())) && play_sta.equalsIgnoreCase("playing");
        ivPlay.setImageResource(isPlaying ? R.mipmap.bendi_play : R.mipmap.bendi_stop);
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.json("setOnClickListener", item);
                Map<String, Object> data = new HashMap<>();
                data.put("play", "cloud_music");
                final String song_id = String.valueOf(item.getSong_id());
                // The raw id is stored here, not the String copy made just above, which is only
                // used for logging.
                data.put("song_id", item.getSong_id());
                data.put("singer", item.getSinger());
                data.put("song_name", item.getSong_name());
                LogUtils.json("onClick---" + song_id, Long.valueOf(item.getSong_id()));
                listener.run(item, data);

            }
        });

    }

    @Subscribe
    public void onEventBase(EventBase event) {
        // The event message is JSON and is parsed into a map. Missing keys keep the old values,
        // and nothing is redrawn until the cell is bound again.
        if (event.code == 1538) {
            Map<String, Object> eventMap = GsonUtil.GsonToMaps(event.msg);
            if (eventMap.containsKey("song_id"))
                this.song_id = eventMap.get("song_id").toString();
            if (eventMap.containsKey("play_sta"))
                this.play_sta = eventMap.get("play_sta").toString();
        }

    }
}
