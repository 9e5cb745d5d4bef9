/*
 * Drives a background-music control panel for one equipment item. dealData parses the model's
 * attribute string into the shared attrs map, and updateUI paints power, play state, volume and
 * current media from that map. Each user action (power, transport buttons, play modes, region
 * choice, volume release) builds a small attr map holding only the changed keys and hands it, with
 * the model, to the listener given to the constructor. Most actions also copy the key into attrs
 * and store attrs back into the model as a string. Event-bus events with code 1537 reload attrs
 * from the model and repaint. dealData has to run before any handler that writes into attrs.
 */
package net.drarerio.app.controller.equip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.liaoinstan.springview.utils.DensityUtil;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.controller.house.music.LocalMusicListActivity;
import net.drarerio.app.controller.house.music.RadioMusicListActivity;
import net.drarerio.app.databinding.LayoutShengbikeModlueBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.CustomButtonModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * 胜必可背景音乐详情
 */
public class ShengbikeModule extends ABModule<LayoutShengbikeModlueBinding> implements View.OnClickListener {
    /**
     * Full working copy of the model's attributes, unlike the per-action delta maps; it stays null
     * until dealData or a 1537 event fills it.
     */
    private Map<String, Object> attrs;
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;

    /**
     * Power state; updateUI and the power button turn it into the enabled state of every control
     * except the power button itself.
     */
    private boolean isOn = false;
    private RecyclerViewAdapter<CustomButtonModel> adapter;
    private PopupWindow popupWindow;
    /**
     * Region index, 1-based, matching the keys of regionalNames and regionals; it starts at 1 to
     * agree with the initial currentRegional of regional_1.
     */
    private int selected = 1;

    /**
     * Kept in step with selected; it picks which regional_volume key the seek bar reads and
     * writes, and it is passed to both music list screens.
     */
    private String currentRegional = "regional_1";
    private Map<Integer, String> regionalNames = new HashMap<>();
    private Map<Integer, String> regionals = new HashMap<>();

    /**
     * Media fields are refreshed by updateUI from media_src, song_id and song_name and forwarded
     * to the list screens; mediaId keeps its previous value when song_id is missing or not an
     * integer string.
     */
    private String mediaSrc;
    private String mediaName;
    private int mediaId;

    public ShengbikeModule(LayoutInflater layoutInflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(layoutInflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;

        // Lookup tables keyed by region index: display label and the region key used for commands
        // and volume keys.
        regionalNames.clear();
        regionals.clear();
        regionalNames.put(1, "分区一");
        regionalNames.put(2, "分区二");

        regionals.put(1, "regional_1");
        regionals.put(2, "regional_2");
    }

    @Override
    public String getTitle() {
        return mEquipmentModel.getName() + "背景音乐";
    }

    @Override
    public void initListener() {
        // A view holds a single click listener, so the listener set on bgmRegion further down
        // replaces this one.
        VBD.bgmRegion.setOnClickListener(this);
        VBD.bgmPrevBtn.setOnClickListener(this);
        VBD.bgmPlayPauseBtn.setOnClickListener(this);
        VBD.bgmNextBtn.setOnClickListener(this);

        VBD.bgmAllCycle.setOnClickListener(this);
        VBD.bgmSingleCycle.setOnClickListener(this);
        VBD.bgmRandomPlay.setOnClickListener(this);

        // Both music list screens get the same bundle under "data": vid, current region, the
        // model, the current media and isSBK set to true.
        VBD.bgmLocalMusic.setOnClickListener(view -> {
            Intent intent = new Intent(VBD.getRoot().getContext(), LocalMusicListActivity.class);

            Bundle data = new Bundle();
            data.putString("vid", mEquipmentModel.getVid());
            data.putString("regional", currentRegional);

            data.putSerializable("model", mEquipmentModel);
            data.putInt("mediaId", mediaId);
            data.putString("mediaName", mediaName);
            data.putString("mediaSrc", mediaSrc);
            data.putBoolean("isSBK", true);

            intent.putExtra("data", data);
            VBD.getRoot().getContext().startActivity(intent);
        });
        VBD.bgmLocalAudio.setOnClickListener(view -> {
            Intent intent = new Intent(VBD.getRoot().getContext(), RadioMusicListActivity.class);
            Bundle data = new Bundle();
            data.putString("vid", mEquipmentModel.getVid());
            data.putString("regional", currentRegional);

            data.putSerializable("model", mEquipmentModel);
            data.putInt("mediaId", mediaId);
            data.putString("mediaName", mediaName);
            data.putString("mediaSrc", mediaSrc);
            data.putBoolean("isSBK", true);

            intent.putExtra("data", data);
            VBD.getRoot().getContext().startActivity(intent);
        });


        // Sends the state opposite to isOn before flipping it. With isOn true it sends
        // onoff=close, isOn becomes false and the other controls are disabled.
        VBD.bgmTurnOn.setOnClickListener(view -> {
            Map<String, Object> attr = new HashMap<>();
            if (isOn) {
                // turn off
                attr.put("onoff", "close");
                attrs.put("onoff", "close");
                VBD.bgmTurnOn.setBackgroundResource(R.drawable.bgm_audio_turn_off_bg);
            } else {
                // turn on
                attr.put("onoff", "open");
                attrs.put("onoff", "open");
                VBD.bgmTurnOn.setBackgroundResource(R.drawable.bgm_audio_turn_on_bg);
            }

            isOn = !isOn;

            enableViews(isOn);

            mListener.run(mEquipmentModel, attr);
            // Stores the full attrs, not just the delta, so a later dealData or 1537 reload sees
            // the new value.
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
        VBD.bgmRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRegionalWindow(view.getContext());
            }
        });

        VBD.bgmVolumeValue.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Volume is sent only when the drag ends, not on every progress step. Progress 35
            // becomes the string "35" under the current region's volume key.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Map<String, Object> attr = new HashMap<>();

                if (currentRegional.equals("regional_1")) {
                    attr.put("regional_volume_1", "" + seekBar.getProgress());
                    attrs.put("regional_volume_1", "" + seekBar.getProgress());
                } else {
                    attr.put("regional_volume_2", "" + seekBar.getProgress());
                    attrs.put("regional_volume_2", "" + seekBar.getProgress());
                }

                mListener.run(mEquipmentModel, attr);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            }
        });
    }

    /**
     * The dropdown is rebuilt on every open. Row 0 is a disabled "请选择" header and rows 1 to
     * regionals.size() are regions, so the loop bound is inclusive; with two regions this gives
     * three rows.
     */
    private void showRegionalWindow(Context context) {
        popupWindow = new PopupWindow(context);
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.solid_white_r5));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        View itemView;

        LinearLayout subLayoutBig = new LinearLayout(context);
        subLayoutBig.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i <= regionals.size(); i++) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_havc_region, null, false);
            TextView textView = itemView.findViewById(R.id.item_region_text);
            if (i == 0) {
                textView.setText("请选择");
                textView.setEnabled(false);
            } else {
                textView.setText(regionalNames.get(i));
                textView.setSelected(selected == i);
            }

            final int fi = i;
            textView.setOnClickListener(view1 -> {
                // Choosing the region that is already selected closes nothing and sends no
                // command.
                if (selected == fi) {
                    return;
                }
                selected = fi;
                currentRegional = regionals.get(fi);
                VBD.bgmRegion.setText(regionalNames.get(selected));
                updateVolume(selected);
                popupWindow.dismiss();

                // A region change goes out only as a cmd in the delta; it is not written into
                // attrs or the model.
                Map<String, Object> attr = new HashMap<>();
                if (fi == 1) {
                    attr.put("cmd", "regional_1");
                } else if (fi == 2) {
                    attr.put("cmd", "regional_2");
                }
                mListener.run(mEquipmentModel, attr);

                // updateUI repeats the volume lookup for the new currentRegional and falls back to
                // the plain "volume" key when the region key is missing.
                updateUI();
            });
            subLayoutBig.addView(itemView);
        }

        popupWindow.setWidth(DensityUtil.dp2px(96));
        popupWindow.setContentView(subLayoutBig);
        popupWindow.showAsDropDown(VBD.bgmRegion, 0, 0);
    }

    /**
     * Any exception from a missing key or a value that is not an Integer is caught. In that case
     * volume stays 0 and the bar is set to 0.
     */
    private void updateVolume(int position) {
        LogUtil.d(TAG, "updateVolume, 分区" + position);
        int volume = 0;
        try {
            if (position == 1) {
                volume = (int) attrs.get("regional_volume_1");
            } else {
                volume = (int) attrs.get("regional_volume_2");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VBD.bgmVolumeValue.setProgress(volume);
    }

    @Override
    public void dealData() {
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }

        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
            } else if ("open".equals(onoff)) {
                isOn = true;
            }
        }

        updateUI();
    }

    /**
     * bgmTurnOn is left out so the panel can always be switched back on.
     */
    private void enableViews(boolean isEnable) {
        VBD.bgmLocalMusic.setEnabled(isEnable);
        VBD.bgmLocalAudio.setEnabled(isEnable);
        VBD.bgmRegion.setEnabled(isEnable);
        VBD.bgmPrevBtn.setEnabled(isEnable);
        VBD.bgmPlayPauseBtn.setEnabled(isEnable);
        VBD.bgmNextBtn.setEnabled(isEnable);
        VBD.bgmAllCycle.setEnabled(isEnable);
        VBD.bgmRandomPlay.setEnabled(isEnable);
        VBD.bgmSingleCycle.setEnabled(isEnable);
        VBD.bgmVolumeValue.setEnabled(isEnable);
    }

    @Override
    public LayoutShengbikeModlueBinding getView(LayoutInflater layoutInflater) {
        VBD = LayoutShengbikeModlueBinding.inflate(layoutInflater);
        return VBD;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        Map<String, Object> attr = new HashMap<>();
        if (id == R.id.bgm_prev_btn) {
            attr.put("mode", "prev");
            attrs.put("mode", "prev");
        } else if (id == R.id.bgm_play_pause_btn) {
            // The command comes from the stored play_sta: "pause" sends play, and anything else,
            // including a missing value, sends pause. play_sta is not changed here, so the next
            // tap decides from the same value until attrs is reloaded.
            if (attrs != null) {
                if (attrs.get("play_sta") != null && attrs.get("play_sta").equals("pause")) {
                    attr.put("cmd", "play");
                    attrs.put("cmd", "play");
                    VBD.bgmPlayPauseBtn.setBackgroundResource(R.mipmap.player_pause_bg);
                } else {
                    attrs.put("cmd", "pause");
                    attr.put("cmd", "pause");
                    VBD.bgmPlayPauseBtn.setBackgroundResource(R.mipmap.player_stop_bg);
                }
            }
        } else if (id == R.id.bgm_next_btn) {
            attr.put("mode", "next");
            attrs.put("mode", "next");
        } else if (id == R.id.bgm_random_play) {
            // The three mode buttons act as one group: the tapped one gets its check icon and the
            // other two are reset to normal.
            VBD.bgmRandomPlay.setBackgroundResource(R.mipmap.random_check);
            VBD.bgmAllCycle.setBackgroundResource(R.mipmap.cycle_normal);
            VBD.bgmSingleCycle.setBackgroundResource(R.mipmap.single_normal);

            attr.put("cmd", "shuffle");
            attrs.put("cmd", "shuffle");
        } else if (id == R.id.bgm_all_cycle) {
            VBD.bgmRandomPlay.setBackgroundResource(R.mipmap.random_normal);
            VBD.bgmAllCycle.setBackgroundResource(R.mipmap.cycle_check);
            VBD.bgmSingleCycle.setBackgroundResource(R.mipmap.single_normal);

            attr.put("cmd", "circle");
            attrs.put("cmd", "circle");
        } else if (id == R.id.bgm_single_cycle) {
            VBD.bgmRandomPlay.setBackgroundResource(R.mipmap.random_normal);
            VBD.bgmAllCycle.setBackgroundResource(R.mipmap.cycle_normal);
            VBD.bgmSingleCycle.setBackgroundResource(R.mipmap.single_check);

            attr.put("cmd", "single");
            attrs.put("cmd", "single");
        }

        mListener.run(mEquipmentModel, attr);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }

    @Override
    public void destory() {

    }

    @Subscribe
    public void onEventBase(EventBase event) {
        if (event.code == 1537) {
            try {
                if (mEquipmentModel.getAttr() != null) {
                    attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
                } else {
                    attrs = new HashMap<>();
                }

                LogUtil.d(TAG, GsonUtil.GsonString(attrs));
                updateUI();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (event.code == 1538) {
            Map<String, Object> tempAttr = GsonUtil.GsonToMaps(event.msg);

            if (tempAttr.containsKey("song_id") && tempAttr.containsKey("play_sta")) {
                LogUtil.d(TAG, "play_sta === " + tempAttr.get("play_sta"));
            }
        }
    }

    /**
     * Shows play_sta "pause" with player_stop_bg and every other value, including null, with
     * player_pause_bg. The icon choice here does not match the one onClick picks for a tap from
     * the same state.
     */
    private void updateUI() {
        // 1. 上方 开 与 关
        if (isOn) {
            VBD.bgmTurnOn.setBackgroundResource(R.drawable.bgm_audio_turn_on_bg);
        } else {
            VBD.bgmTurnOn.setBackgroundResource(R.drawable.bgm_audio_turn_off_bg);
        }
        enableViews(isOn);

        String playSta = (String) attrs.get("play_sta");
        VBD.bgmPlayPauseBtn.setBackgroundResource(0);
        if (TextUtils.equals(playSta, "pause")) {
            VBD.bgmPlayPauseBtn.setBackgroundResource(R.mipmap.player_stop_bg);
        } else {
            VBD.bgmPlayPauseBtn.setBackgroundResource(R.mipmap.player_pause_bg);
        }

        // Example: region 2 with no regional_volume_2 uses "volume"; if neither key exists,
        // updateDefaultVolume leaves the bar unchanged.
        if (currentRegional.equals("regional_1")) {
            if (attrs.containsKey("regional_volume_1")) {
                updateDefaultVolume("regional_volume_1");
            } else {
                updateDefaultVolume("volume");
            }
        } else {
            if (attrs.containsKey("regional_volume_2")) {
                updateDefaultVolume("regional_volume_2");
            } else {
                updateDefaultVolume("volume");
            }
        }

        // The log label says cmd, but the value logged is play_sta.
        LogUtil.d(TAG, "cmd == " + playSta);
        mediaSrc = (String) attrs.get("media_src");
        Object songId = attrs.get("song_id");
        if (songId != null) {
            try {
                mediaId = Integer.parseInt(songId.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mediaName = (String) attrs.get("song_name");
    }

    /**
     * A missing key leaves the bar as it is, and an empty string sets 0. Text that is not a number
     * throws NumberFormatException, which is not caught here.
     */
    private void updateDefaultVolume(String key) {
        if (attrs.containsKey(key)) {
            String volume = attrs.get(key).toString();
            if (TextUtils.isEmpty(volume)) {
                VBD.bgmVolumeValue.setProgress(0);
            } else {
                VBD.bgmVolumeValue.setProgress(Integer.parseInt(volume));
            }
        }
    }
}
