/*
 * Shows a stereo remote panel, where the on/off switch and all the buttons edit one attribute map
 * parsed from the equipment model's JSON attr string. Each press writes a "volume", "cmd" or
 * "onoff" entry, passes the whole map to the constructor's listener and saves it back to the model
 * as JSON. dealData enables or disables only the buttons that initListener has already collected
 * in ids, so initListener should run first for the stored on/off state to take effect.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutStereoModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class StereoModule extends ABModule<LayoutStereoModlueBinding> implements View.OnClickListener {

    private Map<String, Object> attrs;
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    private boolean isOn = false;
    /**
     * Control buttons that follow the on/off state. They are filled in initListener, and each is
     * enabled only while isOn is true.
     */
    private List<View> ids = new ArrayList<>();

    public StereoModule(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    public StereoModule(LayoutInflater mLayoutInflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(mLayoutInflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void initListener() {
        ids.add(VBD.tvSource);
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);
        ids.add(VBD.tvBd);
        ids.add(VBD.tvCblSta);
        ids.add(VBD.tvGame);
        for (View view : ids) {
            view.setOnClickListener(this);
        }

        // Example: with isOn true, a tap stores "onoff"="close", sets isOn to false and disables
        // every control before reporting the map.
        VBD.linOnoff.setOnClickListener(v -> {
            if (isOn) {
                attrs.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn = !isOn;
            for (View view : ids) {
                view.setEnabled(isOn);
            }
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void dealData() {
        LogUtils.json("StereoModule", mEquipmentModel.getAttr());
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
        // Any other "onoff" value leaves isOn unchanged, so it stays false on first load.
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
            } else if ("open".equals(onoff)) {
                isOn = true;
            }
        }
        if (isOn) {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        } else {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
        // With no stored "onoff", every control starts disabled until the switch is tapped.
        for (View view : ids) {
            view.setEnabled(isOn);
        }
    }

    @Override
    public LayoutStereoModlueBinding getView(LayoutInflater mLayoutInflater) {
        VBD = LayoutStereoModlueBinding.inflate(mLayoutInflater);
        return VBD;
    }

    @Override
    public void destory() {

    }


    @Override
    public void onClick(View v) {
        // Keys persist between presses. A "volume" value from an earlier press stays in the map
        // and is sent again with a later "cmd" press, and each new cmd replaces the previous one.
        switch (v.getId()) {
            case R.id.voice_less://减
                attrs.put("volume", "down");
                break;
            case R.id.voice_un://静音
                // Mute toggles an existing "volume" entry. With no entry, the press sets
                // "mute_on". After an up or down press the value is
                // "up" or "down", so the next mute press sets "mute_on".
                if (attrs.containsKey("volume")) {
                    if (attrs.get("volume").toString().equalsIgnoreCase("mute_on")) {
                        attrs.put("volume", "mute_off");

                    } else {
                        attrs.put("volume", "mute_on");
                    }
                } else {
                    attrs.put("volume", "mute_on");
                }

                break;
            case R.id.voice_more://加
                attrs.put("volume", "up");
                break;
            case R.id.tv_bd:
                attrs.put("cmd", "bd");
                break;
            case R.id.tv_source://音源input
                attrs.put("cmd", "aux");
                break;
            case R.id.tv_cbl_sta:
                attrs.put("cmd", "cbl_sta");
                break;
            case R.id.tv_game:
                attrs.put("cmd", "game");
                break;
        }
        // The listener gets the map before the model's attr string is updated from it, the same
        // order the on/off handler uses.
        mListener.run(mEquipmentModel, attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
