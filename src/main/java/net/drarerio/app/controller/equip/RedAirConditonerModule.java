/*
 * Controls an infrared air conditioner: a power toggle, a temperature stepped between 16 and 30,
 * and mode and fan-speed radio groups. The whole state lives in attrs, which dealData loads from
 * the model's JSON. Each user action puts one key into attrs, sends the full map to the listener,
 * and replaces the model's attribute JSON with it. onCheckedChanged clears a partner group, so
 * each setting shows a single choice across two groups. changeStatus enables or disables every
 * group from isOn. attrs is null until dealData runs, so dealData must run before any handler
 * fires.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.App;
import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutRedAirConditModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class RedAirConditonerModule extends ABModule<LayoutRedAirConditModlueBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Both hold their defaults until dealData reads "onoff" and "temp"; with no "temp" key the
     * display starts at 23.
     */
    private boolean isOn = false ;
    private int temp = 23;

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel,Map<String,Object>> mListener;
    /**
     * Full attribute map; every send and every setAttr carries all keys, not just the changed one.
     */
    private Map<String,Object> attrs;

    public RedAirConditonerModule(LayoutInflater inflate) {
        super(inflate);
    }

    public RedAirConditonerModule(LayoutInflater inflate, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String,Object>> listener) {
        super(inflate);
        mEquipmentModel = equipmentModel;
        mListener = listener;
    }

    @Override
    public void initListener() {


        // The new state is written before isOn flips: if the unit is on, "0" is sent and the unit
        // is treated as off.
        VBD.linOnoff.setOnClickListener(view -> {
            if (isOn){
                attrs.put("onoff","0");
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            }else {
                attrs.put("onoff","1");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn = !isOn;
            // Turning off disables and clears every group before the map is sent.
            changeStatus();
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        VBD.rgParent1.setOnCheckedChangeListener(this);
        VBD.rgParent2.setOnCheckedChangeListener(this);
        VBD.rgParent3.setOnCheckedChangeListener(this);

        // rgParent starts with this handler for cool, hot and real. clearCheck reports View.NO_ID,
        // which returns here without sending.
        VBD.rgParent.setOnCheckedChangeListener((radioGroup, i) -> {
            if (i == View.NO_ID) {
                return;
            }
            if (i == R.id.rb_cool){
                attrs.put("mode","1");
            }else if (i == R.id.rb_hot){
                attrs.put("mode","2");
            }else if (i == R.id.rb_real){
                attrs.put("mode","3");
            }
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        VBD.rbC1.setOnClickListener(view -> {
            // At 16 a press only shows a toast and sends nothing; at 17 the unit goes to 16 and
            // that value is sent.
            if (temp <=16){
                Toast.makeText(App.getContext(),"温度最低16℃",Toast.LENGTH_SHORT).show();
            }else {
                temp--;
                attrs.put("temp",""+temp);
                mListener.run(mEquipmentModel, attrs);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                VBD.tvDu.setText(temp+"℃");
                // The two step buttons' checked state marks the last direction pressed.
                VBD.rbC2.setChecked(false);
                VBD.rbC1.setChecked(true);
            }

        });

        VBD.rbC2.setOnClickListener(view -> {
            // Upper bound: at 30 a press only shows a toast; at 29 it sends 30.
            if (temp >=30){
                Toast.makeText(App.getContext(),"温度最高30℃",Toast.LENGTH_LONG).show();
            }else {
                temp++;
                attrs.put("temp",""+temp);
                mListener.run(mEquipmentModel, attrs);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                VBD.tvDu.setText(temp+"℃");
                VBD.rbC2.setChecked(true);
                VBD.rbC1.setChecked(false);
            }
        });
    }

    @Override
    public void dealData() {
        LogUtils.json("RedAirConditonerModule",mEquipmentModel);
        // GsonToMaps may give null, so an empty map stands in. Values are read through toString
        // and then parsed.
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if (null == attrs){
            attrs = new HashMap<>();
        }
        // Only an "onoff" value of 1 counts as on; any other integer leaves the unit off.
        if (null != attrs && attrs.containsKey("onoff")){
            isOn = Integer.parseInt(attrs.get("onoff").toString()) == 1;
        }

        if (null != attrs && attrs.containsKey("temp")){
            temp = Integer.parseInt(attrs.get("temp").toString());
            // Out-of-range values are clamped: 35 becomes 30 and 10 becomes 16.
            temp = Math.max(Math.min(temp,30),16);
        }

        VBD.tvDu.setText(temp+"℃");

        // Runs before mode and fan are restored, so when the unit is off the restored buttons show
        // checked inside disabled groups.
        changeStatus();



        if (attrs.containsKey("mode")){
            String mode = attrs.get("mode").toString();
            // Codes are 1 cool, 2 hot, 3 real, 4 dehum and 0 auto; an unknown code checks nothing.
            switch (mode){
                case "1"://制冷
                    VBD.rbCool.setChecked(true);
                    break;
                case "2"://制热
                    VBD.rbHot.setChecked(true);
                    break;
                case "3":
                    VBD.rbReal.setChecked(true);
                    break;
                case "4"://除湿
                    VBD.rbDehum.setChecked(true);
                    break;
                case "0"://自动
                    VBD.rbAuto.setChecked(true);
                    break;
            }

        }


        if (attrs.containsKey("wind")){
            String wind = attrs.get("wind").toString();
            // Wind codes are 1 rbA1, 2 rbA2, 3 rbB1 and 0 rbB2; an unknown code checks nothing.
            switch (wind){
                case "1":
                    VBD.rbA1.setChecked(true);
                    break;
                case "2":
                    VBD.rbA2.setChecked(true);
                    break;
                case "3":
                    VBD.rbB1.setChecked(true);
                    break;
                case "0":
                    VBD.rbB2.setChecked(true);
                    break;
            }
        }
    }



    /**
     * Turning off disables and clears all groups. Turning on only re-enables them and restores no
     * earlier choice.
     */
    public void changeStatus(){
        if (!isOn){
            disableRadioGroup(VBD.rgParent);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            disableRadioGroup(VBD.rgParent3);
            VBD.rgParent1.clearCheck();
            VBD.rgParent2.clearCheck();
            VBD.rgParent.clearCheck();
            VBD.rgParent3.clearCheck();
            VBD.rbC1.setChecked(false);
            VBD.rbC2.setChecked(false);
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other26_r8);
        }else {
            enableRadioGroup(VBD.rgParent);
            enableRadioGroup(VBD.rgParent1);
            enableRadioGroup(VBD.rgParent2);
            enableRadioGroup(VBD.rgParent3);

            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        }
    }


    @Override
    public void destory() {

    }

    @Override
    public String getTitle() {
        return "红外空调";
    }

    @Override
    public LayoutRedAirConditModlueBinding getView(LayoutInflater layoutInflater) {
        VBD = LayoutRedAirConditModlueBinding.inflate(layoutInflater);
        return VBD;
    }

    /**
     * Only direct children are disabled, so buttons nested deeper in the group stay enabled.
     */
    public void disableRadioGroup(RadioGroup mRadioGroup) {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            mRadioGroup.getChildAt(i).setEnabled(false);
        }
    }
    public void enableRadioGroup(RadioGroup mRadioGroup) {
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            mRadioGroup.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == View.NO_ID) {
            return;
        }
        if (checkedId == R.id.rb_A1){
            attrs.put("wind","1");
            // The partner group's listener is detached during clearCheck, so the clear does not
            // re-enter this method, then it is reattached.
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_A2){
            attrs.put("wind","2");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_B1){
            attrs.put("wind","3");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_B2){
            attrs.put("wind","0");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_cool){
            attrs.put("mode","1");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_hot){
            attrs.put("mode","2");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        }else if (checkedId == R.id.rb_real){
            attrs.put("mode","3");
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
        }
        else if (checkedId == R.id.rb_auto){
            attrs.put("mode","0");
            // From here on rgParent's events reach this method instead of its original lambda;
            // this method maps cool, hot and real to the same codes.
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
        }
        else if (checkedId == R.id.rb_dehum){
            attrs.put("mode","4");
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
        }


        // An id not matched above sends the current map unchanged.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));

    }
}
