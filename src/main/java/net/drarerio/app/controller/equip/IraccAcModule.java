/*
 * Drives an air-conditioner control panel. dealData reads the model's attribute JSON into attrs
 * and sets the on/off flag, the temperature and the checked mode and fan buttons from it. The
 * handlers set in initListener then change attrs on each tap or dial drag. Each change ends the
 * same way: update the shown value, hand the model and the map to the listener, then write the map
 * back into the model as JSON. updateStatus enables or greys out the controls from isOnoff, and
 * since the handlers write into attrs, dealData has to run before any input arrives.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.widget.RadioGroup;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutIraccModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

public class IraccAcModule extends ABModule<LayoutIraccModlueBinding> implements RadioGroup.OnCheckedChangeListener {

    private EquipmentModel mEquipmentModel;
    /**
     * Called with the model and the whole attrs map after each change, before the map is
     * serialised back into the model, so at that moment the model's attr string still holds the
     * previous state.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Power state: false until dealData finds "open" under onoff, and flipped by each tap on
     * linOnoff.
     */
    private boolean isOnoff = false;
    /**
     * Shown temperature; the arrow buttons keep it within 16..30, and dealData replaces it with
     * the stored temp.
     */
    private int currentTemperature = 24;
    private int maxTemperature = 30;
    private int minTemperature = 16;
    /**
     * Working copy of the model's attributes. Keys this class does not touch are kept and written
     * back with the rest.
     */
    private Map<String, Object> attrs;

    public IraccAcModule(LayoutInflater from) {
        super(from);
    }
    public IraccAcModule(LayoutInflater from,EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(from);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = listener;
    }

    @Override
    public void destory() {

    }

    @Override
    public String getTitle() {
        return "空调";
    }

    @Override
    public LayoutIraccModlueBinding getView(LayoutInflater from) {
        // Stored in VBD as well as returned, because every other method reaches the widgets
        // through that field.
        VBD = LayoutIraccModlueBinding.inflate(from);
        return VBD;
    }

    @Override
    public void initListener() {
        // One handler serves all three groups; onCheckedChanged tells them apart by the checked
        // button id, not by the group.
        VBD.rgParent1.setOnCheckedChangeListener(this);
        VBD.rgParent3.setOnCheckedChangeListener(this);
        VBD.rgParent4.setOnCheckedChangeListener(this);

        VBD.ivDown.setOnClickListener((view) -> {
            // At the 16 floor the tap does nothing, so no update is sent.
            if (currentTemperature <= minTemperature) {
                return;
            }
            currentTemperature--;
            VBD.tvBigssd.setText(currentTemperature + "");
            VBD.viewRounded.setMCurrentAngle((float) (currentTemperature - 16) / VBD.viewRounded.getMPart() * 270);
            attrs.put("temp", currentTemperature + "");
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        VBD.viewRounded.setTouchListener((step) -> {
            // The step is taken as an offset from 16, so step 8 gives 24. No bound check is made
            // here.
            currentTemperature = 16 + step;
            VBD.tvBigssd.setText(currentTemperature + "");
            attrs.put("temp", currentTemperature + "");
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });


        VBD.ivUp.setOnClickListener((view -> {
            if (currentTemperature >= maxTemperature) {//不大于最大值
                return;
            }
            currentTemperature++;
            VBD.tvBigssd.setText(currentTemperature + "");
            // 16..30 spans 14 steps spread over 270 degrees: 24 gives 8 / 14 * 270 ≈ 154.3
            // degrees, and 30 gives the full 270.
            VBD.viewRounded.setMCurrentAngle((currentTemperature - 16) / 14f * 270);
            attrs.put("temp", currentTemperature + "");
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        }));

        // The new onoff value is chosen from the old flag before the flip; updateStatus then
        // restyles every control, this button's background included.
        VBD.linOnoff.setOnClickListener(view -> {
            if (isOnoff) {
                attrs.put("onoff","close");
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff","open");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOnoff = !isOnoff;
            updateStatus();
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void dealData() {
        LogUtil.d("IraccAcModule","----->"+mEquipmentModel.getAttr());
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        // A null parse result becomes an empty map so the handlers can still put into it.
        if (attrs == null) {
            attrs = new HashMap<>();
        }
        // Any onoff value other than close or open leaves isOnoff as it was.
        if (attrs.containsKey("onoff")){
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)){
                isOnoff = false;
            }else if("open".equals(onoff)){
                isOnoff = true;
            }
        }
        if (attrs.containsKey("temp")) {
            // Parsing through Double lets both "24" and a number such as 24.0 read back as 24.
            currentTemperature = Double.valueOf(attrs.get("temp").toString()).intValue();
        }
        // If initListener has already run, checking a button here fires onCheckedChanged, which
        // also notifies mListener and rewrites the model's attr.
        if (attrs.containsKey("mode")) {
            String mode = attrs.get("mode").toString();
            switch (mode){
                case "cold":
                    VBD.rbCool.setChecked(true);
                    break;
                case "heat":
                    VBD.rbHot.setChecked(true);
                    break;
                case"wind":
                    VBD.rbWind.setChecked(true);
                    break;
                case"auto":
                    VBD.rbAuto.setChecked(true);
                    break;
                case"dehum":
                    VBD.rbDehum.setChecked(true);
                    break;
            }
        }
        // Only low, mid and hi map to buttons; any other wind value leaves the checks as they
        // were.
        if (attrs.containsKey("wind")){
            String wind = attrs.get("wind").toString();
            switch (wind){
                case"low":
                    VBD.rbA1.setChecked(true);
                    break;
                case"mid":
                    VBD.rbA2.setChecked(true);
                    break;
                case"hi":
                    VBD.rbB1.setChecked(true);
                    break;
            }
        }
        VBD.tvBigssd.setText("" + currentTemperature);
        updateStatus();
        // Restores the dial with the same 270-degree mapping the up button uses.
        VBD.viewRounded.setMCurrentAngle((currentTemperature - 16) / 14f * 270);
    }


    /**
     * Restyles every control from isOnoff alone. When off, the arrows stop being clickable and the
     * radio buttons and dial are disabled, leaving only the power button to respond.
     */
    private void updateStatus(){
        if (isOnoff) {
            VBD.ivDown.setClickable(true);
            VBD.ivDown.setImageResource(R.drawable.air_conditoner_scene);
            VBD.ivUp.setClickable(true);
            VBD.ivUp.setImageResource(R.drawable.air__j_conditoner_scene);
            enableRadioGroup(VBD.rgParent1);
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
            disableRadioGroup(VBD.rgParent3);
            disableRadioGroup(VBD.rgParent4);
            VBD.viewRounded.setMBorderColor(0xffB8BACD);
            VBD.viewRounded.setEnable(false);
            VBD.tvBigssd.setTextColor(VBD.tvBigssd.getContext().getResources().getColor(R.color.font_level_3));
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
    }

    /**
     * Each child is disabled one by one, because disabling a RadioGroup itself does not pass down
     * to its buttons.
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_A1){
            attrs.put("wind","low");
        }else if (checkedId == R.id.rb_A2){
            attrs.put("wind","mid");
        }else if (checkedId == R.id.rb_B1){
            attrs.put("wind","hi");
        }else if (checkedId == R.id.rb_cool){
            attrs.put("mode","cold");
            // Mode buttons sit in two groups, so a check in one clears the other. The listener is
            // detached around clearCheck because clearCheck would otherwise call this method again
            // with no checked id and send an extra update.
            VBD.rgParent4.setOnCheckedChangeListener(null);
            VBD.rgParent4.clearCheck();
            VBD.rgParent4.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_hot){
            attrs.put("mode","heat");
            VBD.rgParent4.setOnCheckedChangeListener(null);
            VBD.rgParent4.clearCheck();
            VBD.rgParent4.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_wind){
            attrs.put("mode","wind");
            VBD.rgParent4.setOnCheckedChangeListener(null);
            VBD.rgParent4.clearCheck();
            VBD.rgParent4.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_dehum){
            attrs.put("mode","dehum");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_auto){
            attrs.put("mode","auto");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        }
        // Runs on every call, including an id no branch matches, so the map is sent even when
        // nothing in it changed.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
