/*
 * Drives an air-conditioner control panel. dealData parses the model's attr JSON into attrs, sets
 * the power flag, temperature and checked radio buttons from it, then paints the view.
 * initListener wires the arrow buttons, the power button, the arc view and four radio groups so
 * that each of them edits attrs. A user change writes into attrs, passes a map to mListener, then
 * stores attrs back into the model as JSON. updateStatus ties whether the controls respond, and
 * their colours, to isOnoff, and attrs is only assigned in dealData, so dealData has to run before
 * any handler fires.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutGdyAirConditionerModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

public class GdyAirConditionerModule extends ABModule<LayoutGdyAirConditionerModlueBinding> implements RadioGroup.OnCheckedChangeListener {

    private EquipmentModel mEquipmentModel;
    /**
     * Callback given the model and a map of attributes; for temperature and power it receives the
     * full attrs map, but for mode and wind it receives only the key that changed.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Whole attribute state, parsed from and written back to the model's attr JSON; it stays null
     * until dealData runs.
     */
    private Map<String, Object> attrs;

    public GdyAirConditionerModule(LayoutInflater inflater) {
        super(inflater);
    }

    public GdyAirConditionerModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(inflater);
        mEquipmentModel = equipmentModel;
        mListener = listener;
    }

    private boolean isOnoff = false;
    /**
     * The working range is 16 to 30 inclusive, which is 14 steps; the arc angle is derived as
     * (currentTemperature - 16) / 14 * 270 degrees.
     */
    private int currentTemperature = 24;
    private int maxTemperature = 30;
    private int minTemperature = 16;


    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void initListener() {
        VBD.rgParent.setOnCheckedChangeListener(this);
        VBD.rgParent1.setOnCheckedChangeListener(this);
        VBD.rgParent2.setOnCheckedChangeListener(this);
        VBD.rgParent3.setOnCheckedChangeListener(this);
        // Splits the arc into 14 parts, one for each degree step between 16 and 30.
        VBD.viewRounded.setMPart(14);
        VBD.ivDown.setOnClickListener(view -> {
            // At the minimum the tap is ignored, so the value never drops below 16.
            if (currentTemperature <= minTemperature) {
                return;
            }
            currentTemperature--;
            VBD.tvBigssd.setText("" + currentTemperature);
            // The float cast keeps the division from truncating to zero. Example: stepping from 24
            // down to 23 with 14 parts gives (7 / 14) * 270 = 135 degrees.
            VBD.viewRounded.setMCurrentAngle(((float) (currentTemperature - 16) / (VBD.viewRounded.getMPart())) * 270);
            attrs.put("temp", "" + currentTemperature);
            // The callback runs before setAttr, so it sees the updated map while the model still
            // holds the previous JSON.
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
        VBD.viewRounded.setTouchListener(value -> {
            // The arc reports a step offset from 16, so a value of 8 becomes 24; unlike the arrow
            // buttons, no angle is set here.
            currentTemperature = value + 16;
            VBD.tvBigssd.setText("" + currentTemperature);
            attrs.put("temp", "" + currentTemperature);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
        VBD.ivUp.setOnClickListener(view -> {
            if (currentTemperature >= maxTemperature) {
                return;
            }
            currentTemperature++;
            VBD.tvBigssd.setText("" + currentTemperature);
            // Same mapping as the down button, with 14 written as a float literal; at 30 it gives
            // 14 / 14 * 270 = 270 degrees.
            VBD.viewRounded.setMCurrentAngle((currentTemperature - 16) / 14f * 270);
            attrs.put("temp", "" + currentTemperature);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
        VBD.linOnoff.setOnClickListener(view -> {
            // The map gets the state being switched to: open when currently off, close when on.
            // The flag flips afterwards and updateStatus then repaints everything, including the
            // linOnoff background.
            if (isOnoff) {
                attrs.put("onoff", "close");
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff", "open");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOnoff = !isOnoff;
            updateStatus();
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void dealData() {
        LogUtil.d("cyvetec", "----->" + mEquipmentModel.getAttr());
        // With no stored JSON the map starts empty and the field defaults stay: off and 24
        // degrees.
        if (mEquipmentModel.getAttr() != null) {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        } else {
            attrs = new HashMap<>();
        }
        //设置开关
        if (attrs.containsKey("onoff")) {
            // Any value other than close or open leaves isOnoff as it was.
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOnoff = false;
            } else if ("open".equals(onoff)) {
                isOnoff = true;
            }
        }
        //设置当前温度
        if(attrs.containsKey("temp"))
        {
            // Going through Double accepts a text form such as "24" or "24.0" and then truncates,
            // so 25.7 becomes 25.
            int temp = Double.valueOf(attrs.get("temp").toString()).intValue();
            // A stored value outside the range, such as 35, falls back to 16 rather than to the
            // nearer bound.
            if (temp >= 16 && temp <= 30) {
                currentTemperature = temp;
            } else {
                currentTemperature = 16;
            }
        }
        //设置模式
        if (attrs.containsKey("mode")) {
            String currentMode = attrs.get("mode").toString();
            // Only the five listed values check a button; any other value leaves the mode buttons
            // as they are.
            switch (currentMode) {
                case "cold":
                    VBD.rbCool.setChecked(true);
                    break;
                case "heat":
                    VBD.rbHot.setChecked(true);
                    break;
                case "wind":
                    VBD.rbReal.setChecked(true);
                    break;
                case "auto":
                    VBD.rbAuto.setChecked(true);
                    break;
                case "dehum":
                    VBD.rbDehum.setChecked(true);
                    break;
            }
        }

        //设置风速
        if (attrs.containsKey("wind")) {
            String currentWind = attrs.get("wind").toString();
            // Four speed values map to four buttons; an unknown value checks none.
            switch (currentWind) {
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
            }

        }
        // Painting comes after parsing so that the text, the enabled state and the arc all show
        // the loaded values.
        VBD.tvBigssd.setText("" + currentTemperature);
        updateStatus();
        // Example: a stored temp of 20 gives (4 / 14) * 270, about 77.1 degrees.
        VBD.viewRounded.setMCurrentAngle(((float) (currentTemperature - 16) / 14) * 270);
    }

    /**
     * Applies the power state to every control. When on, the arrows, radio buttons and arc accept
     * input and use active colours; when off, they stop responding, the groups are cleared, and
     * muted colours are used.
     */
    private void updateStatus() {
        if (isOnoff) {
            VBD.ivDown.setClickable(true);
            VBD.ivDown.setImageResource(R.drawable.air_conditoner_scene);
            VBD.ivUp.setClickable(true);
            VBD.ivUp.setImageResource(R.drawable.air__j_conditoner_scene);

            enableRadioGroup(VBD.rgParent);
            enableRadioGroup(VBD.rgParent1);
            enableRadioGroup(VBD.rgParent2);
            enableRadioGroup(VBD.rgParent3);

            // These are attached again here because the off branch detached them.
            VBD.rgParent.setOnCheckedChangeListener(this);
            VBD.rgParent1.setOnCheckedChangeListener(this);
            VBD.rgParent2.setOnCheckedChangeListener(this);
            VBD.rgParent3.setOnCheckedChangeListener(this);

            VBD.tvBigssd.setTextColor(0xFF0F1520);
            VBD.viewRounded.setMBorderColor(0xFF29BDFF);
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);

            VBD.viewRounded.setEnable(true);
        } else {
            VBD.ivDown.setClickable(false);
            VBD.ivDown.setImageResource(R.mipmap.tem__off);
            VBD.ivUp.setClickable(false);
            VBD.ivUp.setImageResource(R.mipmap.tem_j_off);
            // The listeners are detached before clearCheck so no group reports id -1 to
            // onCheckedChanged; the branch above attaches them again.
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent1.clearCheck();
            VBD.rgParent2.clearCheck();
            VBD.rgParent3.clearCheck();
            disableRadioGroup(VBD.rgParent);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            disableRadioGroup(VBD.rgParent3);
            VBD.viewRounded.setMBorderColor(0xFFB8BACD);
            VBD.viewRounded.setEnable(false);
            VBD.tvBigssd.setTextColor(VBD.tvBigssd.getContext().getResources().getColor(R.color.font_level_3));
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
    }

    @Override
    public LayoutGdyAirConditionerModlueBinding getView(LayoutInflater inflater) {
        // Assigns VBD, which the other methods read, so the binding must exist before initListener
        // or dealData runs.
        VBD = LayoutGdyAirConditionerModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    /**
     * RadioGroup does not pass its enabled state down to its buttons, so each child is switched
     * one at a time.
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
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // params holds only the key this click changed and is what the callback receives, while
        // attrs keeps the full state that is saved to the model.
        Map<String, Object> params = new HashMap<>();
        if (i == R.id.rb_A1) {
            params.put("wind", "low");
            attrs.put("wind", "low");
            // The partner group is cleared with its listener detached, so the clear does not call
            // back into this method; this way rgParent1 and rgParent2 act as a single wind choice.
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_A2) {
            attrs.put("wind", "mid");
            params.put("wind", "mid");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_B1) {
            attrs.put("wind", "hi");
            params.put("wind", "hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_B2) {
            attrs.put("wind", "auto");
            params.put("wind", "auto");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_cool) {
            attrs.put("mode", "cold");
            params.put("mode", "cold");
            VBD.tvStatus.setText("制冷");
            // Mode buttons are paired the same way: these three clear rgParent3, while rb_auto and
            // rb_dehum clear rgParent.
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_hot) {
            attrs.put("mode", "heat");
            params.put("mode", "heat");
            VBD.tvStatus.setText("制热");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_real) {
            attrs.put("mode", "wind");
            params.put("mode", "wind");
            VBD.tvStatus.setText("通风");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_auto) {
            attrs.put("mode", "auto");
            params.put("mode", "auto");
            VBD.tvStatus.setText("自动");
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
        } else if (i == R.id.rb_dehum) {
            attrs.put("mode", "dehum");
            params.put("mode", "dehum");
            VBD.tvStatus.setText("除湿");
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
        }
        // An id that matches no branch, such as -1, still reaches the callback, carrying an empty
        // params map.
        mListener.run(mEquipmentModel, params);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
