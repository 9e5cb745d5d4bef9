/*
 * Turns a set of on-screen buttons into remote commands for a media device. dealData parses the
 * model's attr JSON into attrs, reads onoff into isOn, and enables or disables each view in ids to
 * match. Each button click builds a one-entry command map, copies the same entry into attrs, hands
 * the map to mListener and writes all of attrs back to the model as JSON. attrs is only created in
 * dealData, so the click handlers rely on dealData having run first. dealData can only switch the
 * buttons on or off once initListener has filled ids.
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
import net.drarerio.app.databinding.LayoutCloudPlayerModlueBinding;
import net.drarerio.app.models.CustomButtonModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class CloudPlayerModule extends ABModule<LayoutCloudPlayerModlueBinding> implements View.OnClickListener {
    private RecyclerViewAdapter<CustomButtonModel> adapter;
    /**
     * Mirrors the device's onoff attribute and controls whether the buttons in ids are enabled. It
     * stays false until dealData reads an onoff of open.
     */
    private boolean isOn = false;
    /**
     * Holds the device's full attribute map. Each command overwrites its key here, and the whole
     * map is serialised back into the model after every send.
     */
    private Map<String, Object> attrs;
    /**
     * Holds the buttons that are disabled while the device is off. The power toggle is kept out of
     * it, so it stays usable.
     */
    private List<View> ids = new ArrayList<>();

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;

    public CloudPlayerModule(LayoutInflater inflater) {
        super(inflater);
    }

    public CloudPlayerModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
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
        ids.add(VBD.tvGoBack);
        ids.add(VBD.tvGoAhead);
        ids.add(VBD.tvPlay);
        ids.add(VBD.tvPause);
        // Every view in ids shares the single onClick below, which tells them apart by view id.
        for (View view : ids) {
            view.setOnClickListener(this);
        }
        // Darkens the pad on press and clears it on release, cancel or outside touch.
        VBD.vUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the click listener still fires and
            // sends the direction command.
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
                    break;
                default:
                    break;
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
                    break;
                default:
                    break;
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
                    break;
                default:
                    break;
            }
            return false;
        });
        VBD.vCenter.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The center key uses a drawable for its pressed state, where the four arrows
                    // use a plain color.
                    v.setBackgroundResource(R.drawable.solid_70);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
                default:
                    break;
            }
            return false;
        });
        // Toggles power from the current isOn. When the device is on, a tap sends onoff close,
        // flips isOn to false and disables every view in ids.
        VBD.linOnoff.setOnClickListener((View v) -> {
            Map<String, Object> map = new HashMap<>();
            if (isOn) {
                map.put("onoff", "close");
                // attrs is updated along with the outgoing map, so the JSON written back below
                // matches what was sent.
                attrs.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                map.put("onoff", "open");
                attrs.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn = !isOn;
            for (View view : ids) {
                view.setEnabled(isOn);
            }
            // The map holds only the onoff entry, while the model receives the whole attrs map.
            mListener.run(mEquipmentModel, map);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void dealData() {
        LogUtils.json("webTo", mEquipmentModel.getAttr());
        // A missing attr starts an empty map, so later puts and the containsKey checks need no
        // null guard.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
        // An onoff value other than open or close, or no onoff key, leaves isOn as it was.
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
            } else if ("open".equals(onoff)) {
                isOn = true;
            }
        }
        // The power button's background and the enabled state of the buttons are set from isOn,
        // whether or not onoff was present.
        if (isOn) {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        } else {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
        for (View view : ids) {
            view.setEnabled(isOn);
        }
    }

    @Override
    public LayoutCloudPlayerModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutCloudPlayerModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void onClick(View v) {
        // Each case writes one key to both map and attrs. attrs keeps only the latest value per
        // key, so pressing up and then left leaves direction=left.
        Map<String, Object> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.next_page://page
                map.put("page", "pgdn");
                attrs.put("page", "pgdn");
                break;
            case R.id.pre_page://page
                map.put("page", "pgup");
                attrs.put("page", "pgup");
                break;
            case R.id.tv_back://menu
                map.put("menu", "return");
                attrs.put("menu", "return");
                break;
            case R.id.tv_cd://menu
                map.put("menu", "menu");
                attrs.put("menu", "menu");
                break;
            case R.id.tv_go_ahead://ctrl前进
                map.put("ctrl", "forward");
                attrs.put("ctrl", "forward");
                break;
            case R.id.tv_go_back://ctrl后退
                map.put("ctrl", "rewind");
                attrs.put("ctrl", "rewind");
                break;
            case R.id.tv_pause://play
                map.put("play", "pause");
                attrs.put("play", "pause");
                break;
            case R.id.tv_play://play
                map.put("play", "play");
                attrs.put("play", "play");
                break;
            case R.id.tv_set://指令
                map.put("cmd", "settings");
                attrs.put("cmd", "settings");
                break;
            case R.id.tv_voice://audiotrack
                map.put("audiotrack", "audiotrack");
                attrs.put("audiotrack", "audiotrack");
                break;
            case R.id.tv_word://subtitle
                map.put("subtitle", "subtitle");
                attrs.put("subtitle", "subtitle");
                break;
            case R.id.tv_zy://menu
                map.put("menu", "home");
                attrs.put("menu", "home");
                break;
            case R.id.v_bottom://direction
                map.put("direction", "down");
                attrs.put("direction", "down");
                break;
            case R.id.v_center://direction
                map.put("direction", "ok");
                attrs.put("direction", "ok");
                break;
            case R.id.v_left://direction
                map.put("direction", "left");
                attrs.put("direction", "left");
                break;
            case R.id.v_right://direction
                map.put("direction", "right");
                attrs.put("direction", "right");
                break;
            case R.id.v_up://direction
                map.put("direction", "up");
                attrs.put("direction", "up");
                break;
            case R.id.voice_less://volume down
                map.put("volume", "down");
                attrs.put("volume", "down");
                break;
            case R.id.voice_more://volume up
                map.put("volume", "up");
                attrs.put("volume", "up");
                break;
            case R.id.voice_un:
                // Mute toggles on every press. A value of on in any case becomes off, and anything
                // else, including a missing mute key, becomes on.
                String mute = attrs.containsKey("mute") ? attrs.get("mute").toString() : "";
                if (mute.equalsIgnoreCase("on")) {
                    map.put("mute", "off");
                    attrs.put("mute", "off");
                } else {
                    map.put("mute", "on");
                    attrs.put("mute", "on");
                }
                break;
            // A view with no matching case still reaches the listener below, with an empty map.
            default:
                break;
        }
        // The listener is called first, then the model's attr is replaced with the JSON of the
        // full attrs map.
        mListener.run(mEquipmentModel, map);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }

    @Override
    public void destory() {

    }
}
