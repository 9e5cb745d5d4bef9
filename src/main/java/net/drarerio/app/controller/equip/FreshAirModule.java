/*
 * Shows one fresh-air device's state and turns user input into attribute updates. dealData parses
 * the model's attribute JSON into attrs. updateUI then copies attrs onto the power switch, the
 * temperature text and three radio groups, and changeStatus enables or disables those groups from
 * isOn. Each handler changes attrs, sends only the changed keys through mListener, and writes all
 * of attrs back to the model as JSON. getView must run first, since every method reads VBD, and
 * dealData must run before any handler, since the handlers write into attrs.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutFreshairModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * Control panel for one fresh-air device. attrs mirrors the device's attribute JSON. Each user
 * change is sent through mListener as a map of the changed keys, and then the whole attrs map is written back
 * to the model as JSON.
 */
public class FreshAirModule extends ABModule<LayoutFreshairModlueBinding> implements RadioGroup.OnCheckedChangeListener{

    /**
     * Mirrors the onoff attribute; it starts false, so with no onoff key the groups stay disabled.
     */
    private boolean isOn=false;
    // True while updateUI restores the checks, so restoring a loop does not close humidify.
    private boolean showing=false;

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel,Map<String,Object>> mListener;
    /**
     * Null until dealData runs; after that every handler writes into it and serializes all of it
     * back to the model.
     */
    private Map<String,Object> attrs;

    public FreshAirModule(LayoutInflater from) {
        super(from);
    }

    /**
     * Only this constructor sets the model and listener that dealData and every handler call; the
     * one-argument form leaves both null.
     */
    public FreshAirModule(LayoutInflater from, EquipmentModel mEquipmentModel, Act2<EquipmentModel,Map<String,Object>> listener) {
        super(from);
        this.mEquipmentModel=mEquipmentModel;
        this.mListener=listener;
    }

    @Override
    public void initListener() {
        // Toggles power, then runs updateUI so that changeStatus applies the new state. Turning
        // off (isOn true) sends onoff close and sets isOn false, and the groups are disabled and
        // cleared while attrs keeps the wind and loop values for the next turn-on.
        VBD.linOnoff.setOnClickListener(view -> {
            Map<String,Object> data=new HashMap<>();
            if(isOn){
                data.put("onoff","close");
                attrs.put("onoff","close");
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            }else{
                data.put("onoff","open");
                attrs.put("onoff","open");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn=!isOn;
            mListener.run(mEquipmentModel,data);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            updateUI();
        });

        VBD.rgParent1.setOnCheckedChangeListener(FreshAirModule.this);
        VBD.rgParent2.setOnCheckedChangeListener(this);

        // Loop and humidify share one group. Picking rb_real unchecks both loop buttons while
        // attrs keeps the old loop value. Picking a loop button while humidify is open also sends
        // humidify "close", unless updateUI is restoring the checks.
        VBD.rgParent.setOnCheckedChangeListener((group, i) -> {
            if(i==View.NO_ID){
                return;
            }
            Map<String,Object> data=new HashMap<>();
            if(i==R.id.rb_inner){
                data.put("loop","inner");
                attrs.put("loop","inner");
            }else if(i==R.id.rb_outer){
                data.put("loop","outside");
                attrs.put("loop","outside");
            }else if(i==R.id.rb_real){
                data.put("humidify","open");
                attrs.put("humidify","open");
            }
            if(!showing&&(i==R.id.rb_inner||i==R.id.rb_outer)&&"open".equals(attrs.get("humidify"))){
                data.put("humidify","close");
                attrs.put("humidify","close");
            }
            // data can carry two keys: with humidify open, picking rb_outer sends loop outside and
            // humidify close in one call.
            mListener.run(mEquipmentModel,data);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void destory() {

    }

    @Override
    public void dealData() {
        LogUtil.d("freshAir","----->"+mEquipmentModel.getAttr());
        // If parsing gives null, the empty map keeps every containsKey check in updateUI false, so
        // isOn stays at its current value.
        attrs=GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if(attrs==null){
            attrs=new HashMap<>();
        }
        updateUI();
    }

    /**
     * Applies attrs to the views. Checking a button fires the group listeners, so a restored value
     * that differs from the current check is also sent through mListener and written back to the
     * model.
     */
    private void updateUI(){
        showing = true;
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
            // A roomtemp of 24 shows as the prefix, then 24, then the ℃ sign; any value type is
            // printed with toString.
            VBD.tvSsd.setText("室温" + attrs.get("roomtemp").toString() + "℃");
        }
        if (attrs.containsKey("wind")) {
            String wind = attrs.get("wind").toString();
            // A wind value outside these four checks nothing and leaves the current check in
            // place.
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
        // Runs after the loop block, so when humidify is open rbReal ends up checked and the loop
        // button in the same group is unchecked; any other humidify value changes nothing.
        if (attrs.containsKey("humidify")) {
            String humidify = attrs.get("humidify").toString();
            switch (humidify) {
                case "open":
                    VBD.rbReal.setChecked(true);
                    break;
            }
        }
        showing = false;
        changeStatus();
    }
    /**
     * Sets each child of the three groups as enabled or disabled from isOn alone; it does not
     * reread attrs.
     */
    public void changeStatus(){
        LogUtils.json("FreshAirModule",attrs);
        if(!isOn){
            disableRadioGroup(VBD.rgParent);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            // clearCheck fires the group listeners with -1, which they ignore.
            VBD.rgParent1.clearCheck();
            VBD.rgParent2.clearCheck();
            VBD.rgParent.clearCheck();
        }else{
            enableRadioGroup(VBD.rgParent);
            enableRadioGroup(VBD.rgParent1);
            enableRadioGroup(VBD.rgParent2);
        }
    }

    @Override
    public LayoutFreshairModlueBinding getView(LayoutInflater inflater) {
        // Stores the binding in VBD, which every other method of this class reads.
        VBD=LayoutFreshairModlueBinding
                .inflate(inflater);
        return VBD;
    }
    /**
     * Only the children are disabled, not the group itself, so setChecked and clearCheck from code
     * still change the group.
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
        // Wind buttons are split over two groups: clear the other group without re-triggering this listener
        if(i==View.NO_ID){
            return;
        }
        Map<String,Object> data=new HashMap<>();
        // An id that matches no wind button still reaches mListener, with an empty map.
        if(i==R.id.rb_A1){
            attrs.put("wind","low");
            data.put("wind","low");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        }else if(i==R.id.rb_A2){
            attrs.put("wind","mid");
            data.put("wind","mid");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        }else if(i==R.id.rb_B1){
            attrs.put("wind","hi");
            data.put("wind","hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        }else if(i==R.id.rb_B2){
            attrs.put("wind","auto");
            data.put("wind","auto");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        }
        // mListener receives only the wind key, while setAttr stores every key in attrs. For
        // example, rb_B2 sends wind auto and stores it alongside onoff, loop and any other key
        // already in attrs.
        mListener.run(mEquipmentModel,data);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
