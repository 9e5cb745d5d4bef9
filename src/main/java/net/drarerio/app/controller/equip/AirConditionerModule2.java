/*
 * Shows and edits an air conditioner's power, target temperature, mode and fan speed through the
 * views in the VBD binding. dealData parses the model's JSON attribute string into the attrs map
 * and puts those values into the views. After that, each user action writes one key into attrs,
 * passes the whole map to mListener, and saves the map back on the model as JSON. Because the
 * handlers write into attrs, dealData must run before any of them fires. updateStatus ties the
 * enabled state and colors of every control to the power flag.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutAirConditionerModlue2Binding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * Serves as the one checked-change listener for all four radio groups, so onCheckedChanged tells
 * mode buttons from fan buttons only by view id.
 */
public class AirConditionerModule2 extends ABModule<LayoutAirConditionerModlue2Binding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Power flag; true means on. dealData sets it from "onoff", the power button flips it, and
     * updateStatus reads it.
     */
    private boolean isOnoff = false;

    /**
     * Target temperature in whole degrees, 24 until dealData reads "temp"; the up and down buttons
     * keep it between the 16 and 30 limits below.
     */
    private int currentTemperature = 24;
    private int maxTemperature = 30;
    private int minTemperature = 16;
    private EquipmentModel mEquipmentModel;
    /**
     * Receives the model and the full attrs map after every change, not just the changed key.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Working attribute map with keys onoff, temp, mode and wind; the handlers store string
     * values. It is null until dealData runs.
     */
    private Map<String ,Object> attrs;

    public AirConditionerModule2(LayoutInflater inflater) {
        super(inflater);
    }
    /**
     * dealData and every handler read mEquipmentModel and call mListener, so a working panel needs
     * both set through this constructor.
     */
    public AirConditionerModule2(LayoutInflater inflater,  EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public void initListener() {

        VBD.rgParent1.setOnCheckedChangeListener(this);
        VBD.rgParent2.setOnCheckedChangeListener(this);
        VBD.rgParent3.setOnCheckedChangeListener(this);
        VBD.rgParent4.setOnCheckedChangeListener(this);
        // Steps down one degree unless already at the floor, then redraws the number and dial and
        // reports the change. Here the angle divides by the dial's own part count rather than the
        // fixed span.
        VBD.ivDown.setOnClickListener(view -> {
            if (currentTemperature<=minTemperature){
                return;
            }
            currentTemperature--;
            VBD.tvBigssd.setText(""+currentTemperature);
            // If getMPart returns 14, then 20 degrees gives 4/14*270, about 77 degrees of arc.
            VBD.viewRounded.setMCurrentAngle((float)(currentTemperature-16)/VBD.viewRounded.getMPart()*270);
            attrs.put("temp",""+currentTemperature);
            // The listener runs before setAttr, so at that moment the model still holds its
            // previous attribute string.
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
        // Unlike the buttons, this handler does not set the dial angle.
        VBD.viewRounded.setTouchListener(step -> {
            // The touch step counts up from 16, so step 0 shows 16 and step 14 shows 30.
            currentTemperature = step+16;
            VBD.tvBigssd.setText(""+currentTemperature);
            attrs.put("temp",""+currentTemperature);
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
        // Mirrors the down button with the 30-degree ceiling; the angle uses the fixed 14-degree
        // span, so 25 degrees gives 9/14*270, about 174.
        VBD.ivUp.setOnClickListener(view -> {
            if (currentTemperature>=maxTemperature){
                return;
            }
            currentTemperature++;
            VBD.tvBigssd.setText(""+currentTemperature);
            VBD.viewRounded.setMCurrentAngle((float)(currentTemperature-16)/(30-16)*270);
            attrs.put("temp",""+currentTemperature);
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
        // Toggles power. updateStatus replaces the background set here straight after, with its
        // own drawable for the new state.
        VBD.linOnoff.setOnClickListener(view -> {
            if (isOnoff) {
                attrs.put("onoff","close");
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff","open");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            // The flag must flip before updateStatus, which reads it to enable or grey out the
            // controls.
            isOnoff = !isOnoff;
            updateStatus();
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    /**
     * Loads the model's attribute JSON into attrs and reflects it on screen; if GsonToMaps returns
     * null, an empty map leaves the defaults of off and 24 degrees.
     */
    @Override
    public void dealData() {
        LogUtil.d("cyvetec", "----->" + mEquipmentModel.getAttr());
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if (attrs == null) {
            attrs = new HashMap<>();
        }
        if (attrs.containsKey("onoff")){
            // Values other than "open" and "close" leave isOnoff unchanged.
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)){
                isOnoff = false;
            }else if ("open".equals(onoff)){
                isOnoff = true;
            }
        }
        if (attrs.containsKey("temp")){
            // Parsing through Double accepts both "24" and a number read as 24.0. Fractions are
            // truncated, so "24.7" shows 24.
            currentTemperature = Double.valueOf(attrs.get("temp").toString()).intValue();
        }
        if (attrs.containsKey("mode")) {
            String mode = attrs.get("mode").toString();
            // An unrecognised mode checks no button.
            switch (mode) {
                case "cold":
                    VBD.rbCool.setChecked(true);
                    break;
                case "heat":
                    VBD.rbHot.setChecked(true);
                    break;
                case "wind":
                    VBD.rbWind.setChecked(true);
                    break;
                case "dehum":
                    VBD.rbDehum.setChecked(true);
                    break;
            }
        }

        // Fan speed is split across two groups: low and mid in rgParent1, hi and auto in
        // rgParent2.
        if (attrs.containsKey("wind")) {
            String wind = attrs.get("wind").toString();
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
            }
        }
        VBD.tvBigssd.setText(""+currentTemperature);
        updateStatus();
        // Uses the same 16 to 30 span, so the default 24 gives 8/14*270, about 154.
        VBD.viewRounded.setMCurrentAngle((float) (currentTemperature - 16) / (30 - 16) * 270);
    }

    /**
     * When off, the up and down buttons stop taking clicks, each radio button and the dial are
     * disabled, and the text and ring turn grey; when on, all of this is reversed.
     */
    private void updateStatus() {
        if (isOnoff) {
            VBD.ivDown.setClickable(true);
            VBD.ivDown.setImageResource(R.drawable.air_conditoner_scene);
            VBD.ivUp.setClickable(true);
            VBD.ivUp.setImageResource(R.drawable.air__j_conditoner_scene);
            enableRadioGroup(VBD.rgParent1);
            enableRadioGroup(VBD.rgParent2);
            enableRadioGroup(VBD.rgParent3);
            enableRadioGroup(VBD.rgParent4);
            VBD.tvBigssd.setTextColor(0xff0f1520);
            VBD.viewRounded.setMBorderColor(0xff29bdff);
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
            VBD.viewRounded.setEnable(true);
        } else {
            VBD.ivDown.setClickable(false);
            VBD.ivDown.setImageResource(R.mipmap.tem__off);
            VBD.ivUp.setClickable(false);
            VBD.ivUp.setImageResource(R.mipmap.tem_j_off);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            disableRadioGroup(VBD.rgParent3);
            disableRadioGroup(VBD.rgParent4);
            VBD.viewRounded.setMBorderColor(0xffb8bacd);
            VBD.viewRounded.setEnable(false);
            VBD.tvBigssd.setTextColor(VBD.tvBigssd.getContext().getResources().getColor(R.color.font_level_3));
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
    }

    @Override
    public LayoutAirConditionerModlue2Binding getView(LayoutInflater layoutInflater) {
        VBD = LayoutAirConditionerModlue2Binding.inflate(layoutInflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    /**
     * Works on each child button; the group's own enabled state is left as it is.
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
        return "空调";
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // A fan button in one group clears the other group, so only one speed shows checked. The
        // listener is detached around clearCheck because clearing fires onCheckedChanged again and
        // would re-enter this method.
        if (id == R.id.rb_A1){
            attrs.put("wind","low");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        }else if (id == R.id.rb_A2){
            attrs.put("wind","mid");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        }else if (id == R.id.rb_B1){
            attrs.put("wind","hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        }else if (id == R.id.rb_B2){
            attrs.put("wind","auto");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        }

        // Mode works the same way across rgParent3 (cool, heat) and rgParent4 (fan, dehumidify).
        if (id == R.id.rb_cool){
            attrs.put("mode","cold");
            VBD.rgParent4.setOnCheckedChangeListener(null);
            VBD.rgParent4.clearCheck();
            VBD.rgParent4.setOnCheckedChangeListener(this);
        }else if (id == R.id.rb_hot){
            attrs.put("mode","heat");
            VBD.rgParent4.setOnCheckedChangeListener(null);
            VBD.rgParent4.clearCheck();
            VBD.rgParent4.setOnCheckedChangeListener(this);
        }else if (id == R.id.rb_wind){
            attrs.put("mode","wind");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        }else if (id == R.id.rb_dehum){
            attrs.put("mode","dehum");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        }
        // Reached for any id, so an id that matches no button still reports the unchanged map.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));

    }
}
