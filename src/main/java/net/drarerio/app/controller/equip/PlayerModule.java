/*
 * Builds the control screen for a media player, where remote keys send string commands. A power
 * button switches the device and enables or disables the other keys. getView sets VBD, which
 * initListener and dealData read. dealData creates attrs, which both click paths write into, so it
 * must run before any tap. Each tap puts a value under "cmd", "volume" or "onoff" in that one
 * shared map, passes it with the model to the listener, then writes it back to the model as JSON.
 * dealData reads "onoff" from the saved attributes to restore the power state, the button
 * background and which keys are enabled.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.databinding.LayoutPlayerModlueBinding;
import net.drarerio.app.models.CustomButtonModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * @ Description  播放器
 */
public class PlayerModule extends ABModule<LayoutPlayerModlueBinding> implements View.OnClickListener {
    private RecyclerViewAdapter<CustomButtonModel> adapter;
    /**
     * Starts false, so if the saved attributes hold no usable "onoff" value every key in ids
     * starts disabled.
     */
    private boolean isOn = false;
    /**
     * Keys routed to onClick and enabled only while isOn is true. The power button is not in this
     * list, so it stays usable while the player is off.
     */
    private List<View> ids = new ArrayList<>();
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Built by dealData and reused for every tap, so older keys remain. After tapping voice_more
     * and then v_up, the listener gets both "volume" = "up" and "cmd" = "up".
     */
    private Map<String, Object> attrs;

    public PlayerModule(LayoutInflater inflater) {
        super(inflater);
    }

    public PlayerModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void initListener() {
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);
        ids.add(VBD.prePage);
        ids.add(VBD.playStop);
        ids.add(VBD.nextPage);

        ids.add(VBD.tvBack);
        ids.add(VBD.tvZy);
        ids.add(VBD.tvCd);
        ids.add(VBD.vUp);
        ids.add(VBD.vLeft);
        ids.add(VBD.vRight);
        ids.add(VBD.vBottom);
        ids.add(VBD.vCenter);
        ids.add(VBD.tvWord);
        ids.add(VBD.tvVoice);

        ids.add(VBD.tvSet);
        ids.add(VBD.tvGoBack);
        ids.add(VBD.tvStop);
        ids.add(VBD.tvGoAhead);
        for (View v : ids
        ) {
            v.setOnClickListener(this);
        }

        // Direction-pad press feedback. Returning false leaves the event unconsumed, so the click
        // still reaches onClick.
        VBD.vUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        VBD.vLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        VBD.vBottom.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        VBD.vRight.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        // Same rule for the centre key, using a drawable in place of the colour.
        VBD.vCenter.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.drawable.solid_70);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        // The power button has its own handler instead of onClick and writes the target state
        // before flipping isOn. From off, it puts "onoff" = "open", sets isOn to true and enables
        // every key in ids.
        VBD.linOnoff.setOnClickListener(v -> {
            if (isOn) {
                attrs.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn = !isOn;
            // Keys can send commands only while the device is on.
            for (View id : ids
            ) {
                id.setEnabled(isOn);
            }

            // As in onClick, the listener sees the live map before it is saved to the model.
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

    }

    @Override
    public void dealData() {
        LogUtils.json("webTo", mEquipmentModel.getAttr());
        // No saved attributes means an empty map; otherwise the saved JSON is parsed and its
        // values go out again with the next tap.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }

        // Only the exact strings "close" and "open" change isOn; a missing key or any other value
        // keeps the current state.
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
            } else if ("open".equals(onoff)) {
                isOn = true;
            }
        }

        // Sync the power button background and every key's enabled flag to the restored isOn.
        if (isOn) {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        } else {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
        for (View v : ids
        ) {
            v.setEnabled(isOn);
        }
    }

    @Override
    public LayoutPlayerModlueBinding getView(LayoutInflater inflater) {
        // Must run before initListener and dealData, which both read the binding stored here.
        VBD = LayoutPlayerModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void onClick(View v) {
        // Volume keys write "volume" and all other keys write "cmd". A tap changes only one of the
        // two, leaving the other as an earlier tap set it.
        switch (v.getId()) {
            case R.id.voice_more:
                attrs.put("volume", "up");
                break;
            case R.id.voice_un:
                attrs.put("volume", "mute");
                break;
            case R.id.voice_less:
                attrs.put("volume", "down");
                break;
            case R.id.pre_page:
                attrs.put("cmd", "pgup");
                break;
            case R.id.play_stop:
                attrs.put("cmd", "play");
                break;
            case R.id.next_page:
                attrs.put("cmd", "pgdn");
                break;

            case R.id.tv_back:
                attrs.put("cmd", "return");
                break;
            case R.id.tv_zy:
                attrs.put("cmd", "home");
                break;
            case R.id.tv_cd:
                attrs.put("cmd", "menu");
                break;
            case R.id.v_up:
                attrs.put("cmd", "up");
                break;
            case R.id.v_bottom:
                attrs.put("cmd", "down");
                break;
            case R.id.v_left:
                attrs.put("cmd", "left");
                break;
            case R.id.v_right:
                attrs.put("cmd", "right");
                break;
            case R.id.v_center:
                attrs.put("cmd", "ok");
                break;
            case R.id.tv_word:
                attrs.put("cmd", "subtitle");
                break;
            case R.id.tv_voice:
                attrs.put("cmd", "audio");
                break;
            case R.id.tv_set:
                attrs.put("cmd", "settings");
                break;
            case R.id.tv_go_back:
                attrs.put("cmd", "rewind");
                break;
            case R.id.tv_stop:
                attrs.put("cmd", "stop");
                break;
            case R.id.tv_go_ahead:
                attrs.put("cmd", "forward");
                break;
        }
        // Send first, then persist the map as the model's attribute JSON so dealData can restore
        // it.
        mListener.run(mEquipmentModel, attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }

    @Override
    public void destory() {

    }
}
