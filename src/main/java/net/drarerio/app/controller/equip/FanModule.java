/*
 * Drives a fan panel with a mode radio group and an on/off button. Each user action goes to the
 * listener as a fresh map holding one cmd value. dealData sets the starting on/off state from
 * whether the model's raw attr string contains "open". After that, isOnoff tracks the state
 * locally and flips on each button press. While the fan is off, the radio buttons are disabled one
 * by one so no mode can be picked.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutFanModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.exts.Act2;

public class FanModule extends ABModule<LayoutFanModlueBinding> implements RadioGroup.OnCheckedChangeListener {
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;

    public FanModule(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Only this constructor sets the model and listener. The click handlers call the listener
     * without a null check.
     */
    public FanModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }


    @Override
    public void initListener() {
        // Maps the checked button to a cmd code: rb_cool sends "2", rb_hot sends "3", and any
        // other id sends "6".
        VBD.rgParent.setOnCheckedChangeListener(((group, checkedId) -> {
            Map<String, Object> map = new HashMap<>();
            if (checkedId == R.id.rb_cool) {
                map.put("cmd", "2");
            } else if (checkedId == R.id.rb_hot) {
                map.put("cmd", "3");
            } else {
                map.put("cmd", "6");
            }
            mListener.run(mEquipmentModel, map);
        }));
        VBD.linOnoff.setOnClickListener(((v) -> {
            Map<String, Object> map = new HashMap<>();

            // isOnoff holds the state before the click, so true means the fan is being switched
            // off. Both directions send cmd "1"; only the background and the radio buttons'
            // enabled state differ.
            if (isOnoff) {
                map.put("cmd", "1");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
                disableRadioGroup(VBD.rgParent);
            } else {
                map.put("cmd", "1");
                v.setBackgroundResource(R.drawable.solid_main_r8);
                enableRadioGroup(VBD.rgParent);
            }
            isOnoff = !isOnoff;
            mListener.run(mEquipmentModel, map);
        }));
    }

    /**
     * Starts true and is overwritten in dealData. While it stays true, the radio buttons keep
     * their default enabled state.
     */
    private boolean isOnoff = true;

    @Override
    public void dealData() {
        LogUtils.json("FanModule", mEquipmentModel.getAttr());
        if (mEquipmentModel.getAttr() != null) {
            // Substring test on the raw JSON, so any key or value containing "open" counts as on.
            isOnoff = mEquipmentModel.getAttr().contains("open");
            if (isOnoff) {
                VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
            } else {
                VBD.linOnoff.setBackgroundResource(R.drawable.solid_other26_r8);
                disableRadioGroup(VBD.rgParent);
            }
        } else {
            isOnoff = false;
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other26_r8);
            disableRadioGroup(VBD.rgParent);
        }

    }

    @Override
    public LayoutFanModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutFanModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public String getTitle() {
        return "电扇";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    /**
     * Disables each child instead of the group itself, because a ViewGroup's enabled state does
     * not pass down to its children.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            child.setEnabled(false);
        }
    }

    /**
     * 逐个启用RadioGroup中的RadioButton
     *
     * @param radioGroup group
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            child.setEnabled(true);
        }
    }
}
