/*
 * Shows one radio station in a list with its name, a background image and a play/stop icon, and
 * builds command maps for the listener from two taps. A tap on the row asks to play this station;
 * a tap on the icon pauses or resumes. The third listener argument tells them apart: 1 for the
 * row, 0 for the icon. radio_id and play_sta start from the constructor and are replaced by bus
 * events with code 1538, which only store them, so the icon changes on the next bind.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.RadioItemModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.ImageLoaderUtil;
import net.drarerio.app.utils.exts.Act3;
import net.drarerio.app.widget.RoundCornerImageView;

public class RadioMusicListCell extends CellBase<RadioItemModel> {
    private Act3<RadioItemModel, Map<String, Object>, Integer> listener;

    private TextView tvRadioName = (TextView) JQ.$(view, R.id.tv_ratio_name);
    private RoundCornerImageView ivRadioBg = (RoundCornerImageView) JQ.$(view, R.id.iv_radio_bg);
    private ImageView ivPlay = (ImageView) JQ.$(view, R.id.iv_play);
    private LinearLayout layout = (LinearLayout) JQ.$(view, R.id.ll_radio);
    private boolean isPlay;
    private Map<String, Object> attrs;
    /**
     * Chooses the fixed drawable over the item's image and the "cmd" keys over the "mode" keys.
     */
    private final boolean isSBK;
    private String radio_id;
    private String play_sta;

    public RadioMusicListCell(Context context, boolean isSBK, Act3<RadioItemModel, Map<String, Object>, Integer> listener, ViewGroup viewGroup, String radio_id, String play_sta) {
        super(context, R.layout.layout_radio_music_item, true, viewGroup);
        this.isSBK = isSBK;
        this.radio_id = radio_id;
        this.play_sta = play_sta;
        this.listener = listener;
        // Registers on the Otto bus so onEventBase receives posted EventBase objects, followed by
        // unregisterOnDestroy() from CellBase.
        BusProviderUtil.getInstance().register(this);
        unregisterOnDestroy();
    }

    @Override
    public void bind(RadioItemModel item, int position) {
        super.bind(item, position);
        tvRadioName.setText(item.getRadio_name());
        if (isSBK) {
            // When isSBK is set every row shows this same drawable, whatever image the item
            // carries.
            ImageLoaderUtil.displayImage(ivRadioBg, R.drawable.radio_icon);
        } else {
            ImageLoaderUtil.displayImage(ivRadioBg, item.getRadio_img());
        }
        // As in the local song list, the row of the current radio shows as playing while play_sta
        // is "playing" or "play".
        boolean isPlaying = !TextUtils.isEmpty(radio_id) && radio_id.equalsIgnoreCase(item.getRadio_id())
                && ("playing".equalsIgnoreCase(play_sta) || "play".equalsIgnoreCase(play_sta));
        ivPlay.setImageResource(isPlaying ? R.mipmap.bendi_play : R.mipmap.bendi_stop);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> maps = new HashMap();
                // Playing a station sends its id with play "cloud_radio" and no pause or resume
                // key, whatever the current state.
                maps.put("play", "cloud_radio");
                maps.put("radio_id", item.getRadio_id());
                listener.run(item, maps, 1);
            }
        });
        ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> maps = new HashMap();
                boolean isPlay = false;
                // Decides from play_sta alone, without comparing radio_id, so the icon of any row
                // sends the same pause or resume command for the current playback.
                if (play_sta.equalsIgnoreCase("playing") || play_sta.equalsIgnoreCase("play")) {
                    isPlay = true;
                }
                if (isPlay) {
                    if (isSBK) {
                        maps.put("cmd", "pause");
                    } else {
                        maps.put("mode", "pause");
                    }

                } else {

                    if (isSBK) {
                        maps.put("cmd", "play");
                    } else {
                        maps.put("mode", "resume");
                    }
                }
                listener.run(item, maps, 0);
            }
        });
    }

    @Subscribe
    public void onEventBase(EventBase base) {
        if (base.code == 1538) {
            // The message is parsed as JSON into a map; keys absent from it keep their previous
            // values.
            Map<String, Object> stringObjectMap = GsonUtil.GsonToMaps(base.msg);
            if (stringObjectMap.containsKey("radio_id")) {
                radio_id = stringObjectMap.get("radio_id").toString();
            }
            if (stringObjectMap.containsKey("play_sta")) {
                play_sta = stringObjectMap.get("play_sta").toString();
            }
        }

    }
}
