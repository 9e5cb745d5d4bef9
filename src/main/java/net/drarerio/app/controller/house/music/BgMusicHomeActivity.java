/*
 * Shows a music device's home screen with a power toggle, three entry rows and a playback control
 * bar, all driven by one attribute map. doInitArgs parses the device model's attr JSON into attrs,
 * and doInitView hands that map to the control bar and to updateUI, so the args step must run
 * first. The toggle writes "onoff" into attrs and sends the whole map through the view model. A
 * bus event with code 1538 that carries song_id and play_sta replaces attrs and redraws the
 * screen.
 */
package net.drarerio.app.controller.house.music;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.databinding.ActivityBgMusicHomeBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.MusicViewModel;
import net.drarerio.app.widget.MusicControlView;

public class BgMusicHomeActivity extends PEActivityBaseWithBinding<ActivityBgMusicHomeBinding> {
    private EquipmentModel model;
    /**
     * Mirrors the device power state; updateUI sets it from the "onoff" attribute, and the toggle
     * flips it after each change it sends.
     */
    private boolean isOn = false;
    private ImageView ivOnOff;
    private LinearLayout llLocal;
    private LinearLayout llAudio;
    private LinearLayout llCloud;
    private MusicViewModel vm;
    private MusicControlView musicControlView;

    /**
     * Device attribute map that starts as the parsed model attr and is swapped wholesale by
     * playback events, so a later toggle sends whatever keys that event carried plus "onoff".
     */
    private Map<String, Object> attrs;

    @Override
    public ActivityBgMusicHomeBinding getBinding() {
        return ActivityBgMusicHomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void doInitArgs() {
        // The intent must carry the model, since the next lines and every click handler
        // dereference it.
        model = (EquipmentModel)getIntent().getSerializableExtra("model");
        LogUtils.json("EquipmentModel", model);

        // A model with no attr gets an empty map, so updateUI finds no "onoff" and the switch
        // starts off.
        if (model.getAttr() == null)
            attrs = new HashMap<>();
        else
            attrs = GsonUtil.GsonToMaps(model.getAttr());

        vm = new MusicViewModel(getLifecycle());
    }

    @Override
    protected void doInitView() {
        ivOnOff=(ImageView) $(R.id.ivOnOff);
        llLocal=(LinearLayout) $(R.id.ll_local_music);
        llAudio=(LinearLayout) $(R.id.ll_audio_music);
        llCloud=(LinearLayout) $(R.id.ll_cloud_music);
        musicControlView = (MusicControlView) $(R.id.music_control);
        musicControlView.setActivity(this, model, getLifecycle());
        musicControlView.updateUI(attrs);

        ivOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps return before anything changes, so the flag, the map and the button
                // colour keep matching the device.
                if (!NetworkUtil.isConnected())
                    return;
                // When on, the map gets "close" and the solid_other6_r8 background; when off, it
                // gets "open" and solid_main_r8. The flag flips only after the map is written.
                if (isOn) {
                    attrs.put("onoff", "close");
                    ivOnOff.setBackgroundResource(R.drawable.solid_other6_r8);
                }
                else {
                    attrs.put("onoff", "open");
                    ivOnOff.setBackgroundResource(R.drawable.solid_main_r8);
                }

                isOn = !isOn;
                ctrlMusic(model.getType(), model.getVid(), attrs);
            }
        });

        llLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToLocalMusic(BgMusicHomeActivity.this, model.getVid(), model);
            }
        });
        llAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToRadioMusic(BgMusicHomeActivity.this, model.getVid(), model);
            }
        });
        llCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.GoToCloudMusic(BgMusicHomeActivity.this, model.getVid(), model);
            }
        });

        updateUI();
    }

    @Override
    protected void doLoadData() {
        vm.registerMusicListWS((list, type, area) -> {
        });
    }

    private void ctrlMusic(String type, String vid, Map<String, Object> attrs) {
        // While offline the request is not sent. The toggle checks the connection before it
        // changes attrs, isOn and the button colour.
        if (NetworkUtil.isConnected())
            vm.ctrlMusicDev(type, vid, attrs);
    }

    @Subscribe
    public void onEventBase(EventBase eventBase){
        // Only code 1538 is handled; every other bus event is ignored here.
        if(eventBase.code == 1538 ){
            Map<String,Object> tempMap = GsonUtil.GsonToMaps(eventBase.msg);
            LogUtils.json("CODE_NOTIFY_PLAY_MUSIC", tempMap);

            // Messages lacking either key leave attrs untouched. The message is parsed a second
            // time for the control bar, so the bar and attrs hold separate maps.
            if(tempMap.containsKey("song_id")&& tempMap.containsKey("play_sta")){
                attrs = tempMap;
                updateUI();
                musicControlView.updateUI(GsonUtil.GsonToMaps(eventBase.msg));
            }
        }
    }

    private void updateUI() {
        // Only "close" or "open" change the flag; any other value, or a missing key as after a
        // playback event without "onoff", keeps the current flag.
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
                ivOnOff.setBackgroundResource(R.drawable.solid_other6_r8);
            } else if ("open".equals(onoff)) {
                isOn = true;
                ivOnOff.setBackgroundResource(R.drawable.solid_main_r8);
            }
        }

        musicControlView.invalidate();
        // The background is set again from the flag, so a map without "onoff" still leaves the
        // button matching isOn. For example, attrs {"onoff":"open"} gives isOn true and
        // solid_main_r8.
        if (isOn)
            ivOnOff.setBackgroundResource(R.drawable.solid_main_r8);
        else
            ivOnOff.setBackgroundResource(R.drawable.solid_other6_r8);
    }
}
