/*
 * Controls a projector's power and its two input channels. dealData parses the model's attr JSON
 * into attrs, reads onoff into isOn, highlights the channel named by the input attribute, and
 * enables the two channel buttons only while the device is on. Each channel click restyles both
 * buttons and sends a key named after the channel through mListener. The power toggle sends onoff.
 * After each send, the whole attrs map goes back into the model as JSON. attrs is created only in
 * dealData, so both click paths rely on dealData having run first.
 */
package net.drarerio.app.controller.equip;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.databinding.LayoutProjectorCloudModlueBinding;
import net.drarerio.app.models.CustomButtonModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class CloudProjectorModule extends ABModule<LayoutProjectorCloudModlueBinding> implements View.OnClickListener {
    private RecyclerViewAdapter<CustomButtonModel> adapter;
    /**
     * Mirrors the onoff attribute. It starts false and changes only when dealData reads open or
     * close or the power toggle flips it.
     */
    private boolean isOn = false;
    private Map<String, Object> attrs;
    /**
     * Holds the two channel buttons, which are enabled only while isOn is true.
     */
    private List<View> ids = new ArrayList<>();

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;

    public CloudProjectorModule(LayoutInflater inflater) {
        super(inflater);
    }

    public CloudProjectorModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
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
        ids.add(VBD.tvHdmi1);
        ids.add(VBD.tvHdmi2);
        for (View view : ids) {
            view.setOnClickListener(this);
        }
        // When the device is on, a tap sends onoff close, turns isOn false and disables both
        // channel buttons. When it is off, the same tap sends open and enables them.
        VBD.linOnoff.setOnClickListener((View v) -> {
            Map<String, Object> map = new HashMap<>();
            if (isOn) {
                map.put("onoff", "close");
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
            // Only the onoff entry goes to the listener, and the model receives the full attrs
            // JSON.
            mListener.run(mEquipmentModel, map);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void dealData() {
        LogUtils.json("ProjectorModule", mEquipmentModel.getAttr());
        // A missing attr starts an empty map, so the checks and puts that follow need no null
        // guard.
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
        // input picks which button is highlighted: the selected one gets select_tel_bg_01 with
        // white text, and the other gets select_tel_bg with the select_tel_tv color list. A
        // missing input key, or a value other than hdmi1 or hdmi2, leaves both buttons styled as
        // they were.
        if (attrs.containsKey("input")) {
            String input = attrs.get("input").toString();
            if ("hdmi1".equals(input)) {
                VBD.tvHdmi1.setText("通道1");
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg_01);
                VBD.tvHdmi1.setTextColor(Color.parseColor("#FFFFFF"));

                VBD.tvHdmi2.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg);
            } else if ("hdmi2".equals(input)) {
                VBD.tvHdmi2.setText("通道2");
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg);
                VBD.tvHdmi1.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));


                VBD.tvHdmi2.setTextColor(Color.parseColor("#FFFFFF"));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg_01);
            }
        }
        if (isOn) {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        } else {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
        // The channel buttons are enabled to match isOn after the styling, so a highlighted
        // channel can still appear disabled while the device is off.
        for (View view : ids) {
            view.setEnabled(isOn);
        }
    }

    @Override
    public LayoutProjectorCloudModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutProjectorCloudModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void onClick(View v) {
        // Clicks do not send input. They send passageway_1 or passageway_2 as both key and value.
        // Each key stays in attrs once set, so pressing 1 and then 2 leaves both keys in the saved
        // JSON.
        Map<String, Object> map = new HashMap<>();
        switch (v.getId()) {
            case R.id.tv_hdmi1://通道1
                map.put("passageway_1", "passageway_1");
                attrs.put("passageway_1", "passageway_1");
                // The pressed button takes the selected style and the other one the unselected
                // style, the same pair dealData applies from input.
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg_01);
                VBD.tvHdmi1.setTextColor(Color.parseColor("#FFFFFF"));
                VBD.tvHdmi2.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg);
                break;
            case R.id.tv_hdmi2://通道2
                map.put("passageway_2", "passageway_2");
                attrs.put("passageway_2", "passageway_2");
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg);
                VBD.tvHdmi1.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));
                VBD.tvHdmi2.setTextColor(Color.parseColor("#FFFFFF"));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg_01);
                break;
            default:
                break;
        }
        // The listener gets the one-entry map first, then the model's attr is replaced with the
        // JSON of all of attrs.
        mListener.run(mEquipmentModel, map);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }

    @Override
    public void destory() {

    }
}
