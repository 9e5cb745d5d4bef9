/*
 * Builds the control screen for a projector with a power toggle and two input buttons. getView
 * sets VBD, which initListener and dealData read. dealData parses the saved attribute JSON into
 * attrs, restores the power state and highlights the saved input. It must run before any tap,
 * because both click paths write into attrs. Choosing an input puts "input" in the shared map and
 * swaps the highlight, while toggling power writes "onoff" and enables or disables the input
 * buttons. After either, the whole map goes to the listener and is saved back on the model as
 * JSON.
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
import net.drarerio.app.databinding.LayoutProjectorModlueBinding;
import net.drarerio.app.models.CustomButtonModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * @ Description  投影仪
 */
public class ProjectorModule extends ABModule<LayoutProjectorModlueBinding> implements View.OnClickListener {
    private RecyclerViewAdapter<CustomButtonModel> adapter;
    /**
     * Starts false, so the input buttons stay disabled unless the saved attributes hold "onoff" =
     * "open".
     */
    private boolean isOn = false;
    /**
     * Only the two input buttons; the power button stays out of this list so it remains enabled
     * while the projector is off.
     */
    private List<View> ids = new ArrayList<>();
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    private Map<String, Object> attrs;

    public ProjectorModule(LayoutInflater inflater) {
        super(inflater);
    }

    public ProjectorModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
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
        for (View v : ids
        ) {
            v.setOnClickListener(this);
        }

        // Writes the target state before flipping isOn. From on, "onoff" becomes "close", isOn
        // becomes false and both input buttons are disabled.
        VBD.linOnoff.setOnClickListener(v -> {
            if (isOn) {
                attrs.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn = !isOn;
            for (View id : ids
            ) {
                id.setEnabled(isOn);
            }

            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

    }

    @Override
    public void dealData() {
        LogUtils.json("ProjectorModule", mEquipmentModel.getAttr());
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }

        // Only the exact strings "close" and "open" change isOn; anything else keeps the current
        // state.
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
            } else if ("open".equals(onoff)) {
                isOn = true;
            }
        }
        // "hdmi1" selects the first button with white text and "hdmi2" the second. A missing or
        // other value leaves both buttons as inflated.
        if (attrs.containsKey("input")) {
            String input = attrs.get("input").toString();
            if ("hdmi1".equals(input)) {
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg_01);
                VBD.tvHdmi1.setTextColor(Color.parseColor("#FFFFFF"));
                VBD.tvHdmi2.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg);
            } else if ("hdmi2".equals(input)) {
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg);
                VBD.tvHdmi1.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));
                VBD.tvHdmi2.setTextColor(Color.parseColor("#FFFFFF"));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg_01);
            }
        }

        // Sync the power button background and both input buttons' enabled flags to the restored
        // isOn.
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
    public LayoutProjectorModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutProjectorModlueBinding.inflate(inflater);
        return VBD;
    }


    @Override
    public void onClick(View v) {
        // Each input tap sets "input" and restyles both buttons so only the chosen one shows as
        // selected, using the same styles dealData applies on restore.
        switch (v.getId()) {
            case R.id.tv_hdmi1:
                attrs.put("input", "hdmi1");
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg_01);
                VBD.tvHdmi1.setTextColor(Color.parseColor("#FFFFFF"));
                VBD.tvHdmi2.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg);
                break;
            case R.id.tv_hdmi2:
                attrs.put("input", "hdmi2");
                VBD.tvHdmi1.setBackgroundResource(R.drawable.select_tel_bg);
                VBD.tvHdmi1.setTextColor(VBD.getRoot().getResources().getColorStateList(R.drawable.select_tel_tv));
                VBD.tvHdmi2.setTextColor(Color.parseColor("#FFFFFF"));
                VBD.tvHdmi2.setBackgroundResource(R.drawable.select_tel_bg_01);
                break;
        }
        // The map also carries any saved "onoff" value, so an input change resends it to the
        // listener.
        mListener.run(mEquipmentModel, attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }

    @Override
    public void destory() {

    }
}
