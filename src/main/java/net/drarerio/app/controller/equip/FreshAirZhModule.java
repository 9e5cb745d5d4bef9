/*
 * Shows a fresh-air device's state and turns user input into attribute updates, with six wind
 * speeds split over three radio groups. dealData parses the model's attribute JSON into attrs, and
 * updateUI copies it onto the switch, the temperature text and four groups. changeStatus then
 * reparses the model's stored JSON, reapplies power and temperature, and enables or disables the
 * groups. Each handler changes attrs, sends only the changed keys through mListener, and writes
 * all of attrs back to the model, so the stored JSON matches attrs when changeStatus rereads it.
 * getView must run before the others, which read VBD.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutFreshairZhModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

public class FreshAirZhModule extends ABModule<LayoutFreshairZhModlueBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Mirrors the onoff attribute; with no onoff key it stays false and the groups stay disabled.
     */
    private boolean isOn = false;

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Null until dealData runs, and replaced by a fresh parse each time changeStatus runs.
     */
    private Map<String, Object> attrs;

    public FreshAirZhModule(LayoutInflater from) {
        super(from);
    }

    /**
     * Only this constructor sets the model and listener; dealData, changeStatus and every handler
     * call them.
     */
    public FreshAirZhModule(LayoutInflater from, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(from);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = listener;
    }

    @Override
    public void initListener() {
        // Turning on sends onoff open and sets isOn true; updateUI then restores the stored wind
        // and loop checks and enables the groups.
        VBD.linOnoff.setOnClickListener(view -> {
            Map<String, Object> data = new HashMap<>();
            if (isOn) {
                data.put("onoff", "close");
                attrs.put("onoff", "close");
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                data.put("onoff", "open");
                attrs.put("onoff", "open");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            // isOn is flipped after the background change and before updateUI, which sets it again
            // from the onoff value just stored, so both agree.
            isOn = !isOn;
            mListener.run(mEquipmentModel, data);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            updateUI();
        });

        VBD.rgParent1.setOnCheckedChangeListener(FreshAirZhModule.this);
        VBD.rgParent2.setOnCheckedChangeListener(this);
        VBD.rgParent3.setOnCheckedChangeListener(this);

        // Loop and humidify share this group. Picking a loop button leaves the humidify value in
        // attrs untouched, so attrs can still say humidify open while rbInner or rbOuter is
        // checked; picking rb_real leaves the old loop value in attrs.
        VBD.rgParent.setOnCheckedChangeListener((group, i) -> {
            if (i == View.NO_ID) {
                return;
            }
            Map<String, Object> data = new HashMap<>();
            if (i == R.id.rb_inner) {
                data.put("loop", "inner");
                attrs.put("loop", "inner");
            } else if (i == R.id.rb_outer) {
                data.put("loop", "outside");
                attrs.put("loop", "outside");
            } else if (i == R.id.rb_real) {
                data.put("humidify", "open");
                attrs.put("humidify", "open");
            }
            mListener.run(mEquipmentModel, data);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void destory() {

    }

    @Override
    public void dealData() {
        LogUtil.d("freshAir", "----->" + mEquipmentModel.getAttr());
        // A null parse becomes an empty map, so updateUI sets nothing and isOn keeps its current
        // value.
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if (attrs == null) {
            attrs = new HashMap<>();
        }
        updateUI();
    }

    /**
     * Checking a button fires the group listeners, so a restored value that differs from the
     * current check is sent through mListener and written back to the model.
     */
    private void updateUI() {
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
                VBD.linOnoff.setBackgroundResource(R.drawable.solid_other26_r8);
            } else if ("open".equals(onoff)) {
                isOn = true;
                VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
            }
        }
        if (attrs.containsKey("roomtemp")) {
            VBD.tvSsd.setText("室温" + attrs.get("roomtemp").toString() + "℃");
        }
        if (attrs.containsKey("wind")) {
            String wind = attrs.get("wind").toString();
            // Two wind values per group: low and mid in the first, hi and auto in the second, and
            // mid_hi and mid_low in the third, matching which groups onCheckedChanged clears. Any
            // other value checks nothing.
            switch (wind) {
                case "low":
                    VBD.rbA1.setChecked(true);
                    break;
                case "mid":
                    VBD.rbA2.setChecked(true);
                    break;
                case "hi":
                    VBD.rbB1.setChecked(true);
                    break;
                case "auto":
                    VBD.rbB2.setChecked(true);
                    break;
                case "mid_hi":
                    VBD.rbC1.setChecked(true);
                    break;
                case "mid_low":
                    VBD.rbC2.setChecked(true);
                    break;
            }
        }
        if (attrs.containsKey("loop")) {
            String loop = attrs.get("loop").toString();
            switch (loop) {
                case "inner":
                    VBD.rbInner.setChecked(true);
                    break;
                case "outside":
                    VBD.rbOuter.setChecked(true);
                    break;
            }
        }
        // Runs after the loop block, so humidify open leaves rbReal checked and unchecks the loop
        // button; other humidify values change nothing.
        if (attrs.containsKey("humidify")) {
            String humidify = attrs.get("humidify").toString();
            switch (humidify) {
                case "open":
                    VBD.rbReal.setChecked(true);
                    break;
            }
        }
        changeStatus();
    }

    /**
     * Rereads attrs from the model rather than relying on the current map, so it can also be
     * called on its own. It refreshes only power, temperature and the enabled state, not the wind
     * or loop checks.
     */
    public void changeStatus() {
        // With no stored JSON, the empty map skips both blocks below and isOn keeps its value.
        if (null != mEquipmentModel.getAttr()) {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        } else {
            attrs = new HashMap<>();
        }

        LogUtils.json("FreshAirModule", attrs);


        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
                VBD.linOnoff.setBackgroundResource(R.drawable.solid_other26_r8);
            } else if ("open".equals(onoff)) {
                isOn = true;
                VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
            }
        }
        if (attrs.containsKey("roomtemp")) {
            // A roomtemp of 24 shows as the prefix, then 24, then the ℃ sign.
            VBD.tvSsd.setText("室温" + attrs.get("roomtemp").toString() + "℃");
        }

        // While the device is off, every group is disabled and cleared. clearCheck fires the
        // listeners with -1, which they ignore.
        if (!isOn) {
            disableRadioGroup(VBD.rgParent);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            disableRadioGroup(VBD.rgParent3);
            VBD.rgParent1.clearCheck();
            VBD.rgParent2.clearCheck();
            VBD.rgParent3.clearCheck();
            VBD.rgParent.clearCheck();
        } else {
            enableRadioGroup(VBD.rgParent);
            enableRadioGroup(VBD.rgParent1);
            enableRadioGroup(VBD.rgParent2);
            enableRadioGroup(VBD.rgParent3);
        }
    }

    @Override
    public LayoutFreshairZhModlueBinding getView(LayoutInflater inflater) {
        // Stores the binding in VBD, which every other method reads.
        VBD = LayoutFreshairZhModlueBinding
                .inflate(inflater);
        return VBD;
    }

    /**
     * Only the children are disabled; setChecked and clearCheck from code still change the group.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public String getTitle() {
        return "新风";
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Wind buttons are split over three groups: clear the others without re-triggering this listener
        if (i == View.NO_ID) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        // Each wind id clears the two groups it is not in.
        if (i == R.id.rb_A1) {
            data.put("wind", "low");
            attrs.put("wind", "low");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_A2) {
            data.put("wind", "mid");
            attrs.put("wind", "mid");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_B1) {
            data.put("wind", "hi");
            attrs.put("wind", "hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_B2) {
            data.put("wind", "auto");
            attrs.put("wind", "auto");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_C1) {
            data.put("wind", "mid_hi");
            attrs.put("wind", "mid_hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);

            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_C2) {
            data.put("wind", "mid_low");
            attrs.put("wind", "mid_low");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        }
        // mListener receives only the wind key, or an empty map for an id outside the six wind
        // buttons, while setAttr stores every key in attrs.
        mListener.run(mEquipmentModel, data);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
