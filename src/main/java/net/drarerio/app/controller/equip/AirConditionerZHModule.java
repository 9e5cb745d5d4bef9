/*
 * Drives an air-conditioner control panel: it loads the equipment's attribute JSON into a map,
 * shows it on power, temperature, mode and fan-speed controls, and turns each user change into a
 * command. Every handler follows one path: it puts only the changed key into a fresh map for
 * mListener, writes the same key into the shared attrs map, and serializes that full map back onto
 * the equipment model with setAttr. The constructor picks one of two layouts by equipment type:
 * the Yk set (rgParentYk) or the standard set (rgParent, rgParentZh and, only when surportDn,
 * rgParentZhdn). dealData, or onEventBase, must assign attrs before any handler fires, and
 * dealData also installs the mode listeners. For Yk devices, onEventBase reloads attrs and raises
 * isSyncing, so the checks that updateUI makes are saved but not sent back as commands.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutAirConditionerZhModlueBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * Serves as the shared checked-change listener for the wind groups, and at times for the mode
 * groups; see onCheckedChanged.
 */
public class AirConditionerZHModule extends ABModule<LayoutAirConditionerZhModlueBinding> implements RadioGroup.OnCheckedChangeListener {
    private EquipmentModel mEquipmentModel;
    /**
     * Receives the equipment and a map holding only the keys that just changed; the complete state
     * reaches the model through setAttr instead.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;

    /**
     * Passes only the inflater on: the equipment model and listener stay null, and isYk and
     * surportDn stay false.
     */
    public AirConditionerZHModule(LayoutInflater inflater) {
        super(inflater);
    }

    /**
     * Set only for type hvac_ac_dn_ctrl_zh; it decides whether rgParentZhdn is shown.
     */
    private boolean surportDn = false;//是否带地暖
    /**
     * Local power state. updateUI reads it from onoff, the power button flips it, and updateStatus
     * enables or disables the controls from it.
     */
    private boolean isOnoff = false;
    /**
     * Full attribute state parsed from the model's JSON. It stays null until dealData or
     * onEventBase assigns it, and each reload replaces the map rather than merging into it.
     */
    private Map<String, Object> attrs;
    /**
     * True only for type hvac_ac_dn_ctrl; it selects the rgParentYk mode layout and the
     * equipment-name title.
     */
    private boolean isYk = false;
    /**
     * Raised only around updateUI in onEventBase. While it is true, the radio-group handlers skip
     * mListener but still save attrs to the model.
     */
    private boolean isSyncing = false;
    /**
     * Set point shown in tvBigssd; it stays 24 until attrs supplies temp.
     */
    private int currentTemperature = 24;
    /**
     * The range 16 to 30 spans 14 steps, which matches setMPart(14) and the /14 in the angle
     * formulas.
     */
    private int maxTemperature = 30;
    private int minTemperature = 16;

    public AirConditionerZHModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
        // Calling equalsIgnoreCase on the literal means a null type gives false instead of
        // throwing. A type matches at most one of the two flags, and any other type leaves both
        // false.
        isYk = "hvac_ac_dn_ctrl".equalsIgnoreCase(mEquipmentModel.getType());
        surportDn = "hvac_ac_dn_ctrl_zh".equalsIgnoreCase(mEquipmentModel.getType());
    }

    /**
     * Unchecks each of the eight standard-layout mode buttons; the Yk buttons are left as they
     * are.
     */
    private void clearMode() {
        VBD.rbCool.setChecked(false);
        VBD.rbHot.setChecked(false);
        VBD.rbReal.setChecked(false);
        VBD.rbDehum.setChecked(false);
        VBD.rbRefresh.setChecked(false);
        VBD.rbSleep.setChecked(false);
        VBD.rbDn.setChecked(false);
        VBD.rbSolveHead.setChecked(false);
    }


    @Override
    public String getTitle() {
        // Yk devices show their own name; all other devices share a fixed label.
        if (isYk) return mEquipmentModel.getName();
        else return "空调";
    }

    @Override
    public void initListener() {
        // The wind groups, rgParentZh and rgParentZhdn route to onCheckedChanged. dealData
        // installs a lambda on rgParentYk, and whichever of the two registrations runs later is
        // the one that stays. rgParent gets its listener only in dealData.
        VBD.rgParent1.setOnCheckedChangeListener(this);
        VBD.rgParent2.setOnCheckedChangeListener(this);
        VBD.rgParentZh.setOnCheckedChangeListener(this);
        VBD.rgParent3.setOnCheckedChangeListener(this);
        VBD.rgParentZhdn.setOnCheckedChangeListener(this);
        VBD.rgParentYk.setOnCheckedChangeListener(this);

        // Divides the dial into 14 steps, one per degree from 16 to 30.
        VBD.viewRounded.setMPart(14);

        VBD.ivDown.setOnClickListener(v -> {
            Map<String, Object> attrs = new HashMap<>();
            // The limit is checked before anything changes, so a press at 16 neither redraws nor
            // sends.
            if (currentTemperature <= minTemperature) return;
            currentTemperature--;
            VBD.tvBigssd.setText("" + currentTemperature);
            // Angle = (temp - min) / parts * 270. For example, going from 24 to 23 gives 7 / 14 *
            // 270 = 135 degrees. The float cast keeps 7 / 14 from truncating to 0.
            VBD.viewRounded.setMCurrentAngle((float) (currentTemperature - minTemperature) / VBD.viewRounded.getMPart() * 270);
            attrs.put("temp", "" + currentTemperature);
            this.attrs.put("temp", "" + currentTemperature);
            // The command goes out first with the one-key map, and then the whole map is stored on
            // the model as JSON.
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        });

        // The dial reports a step index that is added to minTemperature as given, so step 0 gives
        // 16 and step 5 gives 21.
        VBD.viewRounded.setTouchListener((step) -> {
            Map<String, Object> attrs = new HashMap<>();
            currentTemperature = step + minTemperature;
            VBD.tvBigssd.setText("" + currentTemperature);
            attrs.put("temp", "" + currentTemperature);
            this.attrs.put("temp", "" + currentTemperature);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        });

        VBD.ivUp.setOnClickListener(v -> {
            Map<String, Object> attrs = new HashMap<>();
            // Same guard as ivDown at the top of the range: a press at 30 is ignored.
            if (currentTemperature >= maxTemperature) return;
            currentTemperature++;
            VBD.tvBigssd.setText("" + currentTemperature);
            // Same angle formula, with the part count written as 14. For example, going from 24 to
            // 25 gives 9 / 14 * 270 ≈ 173.6 degrees.
            VBD.viewRounded.setMCurrentAngle(((float) (currentTemperature - minTemperature) / 14) * 270);
            attrs.put("temp", "" + currentTemperature);
            this.attrs.put("temp", "" + currentTemperature);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        });

        VBD.linOnoff.setOnClickListener(v -> {
            Map<String, Object> attrs = new HashMap<>();
            // The branch tests the state before toggling: a press while on sends close, and a
            // press while off sends open.
            if (isOnoff) {//关机
                attrs.put("onoff", "close");
                this.attrs.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {//开机
                attrs.put("onoff", "open");
                this.attrs.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            // Flips the flag after the command is built, then updateStatus applies the new state.
            // updateStatus also sets linOnoff's background, replacing the one set just above.
            isOnoff = !isOnoff;
            updateStatus();
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        });
    }

    /**
     * Off clears the checks in rgParent and rgParentYk and disables the temperature buttons, the
     * dial and all mode and wind groups. On re-enables the same controls but restores no checks.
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
            enableRadioGroup(VBD.rgParentYk);
            enableRadioGroup(VBD.rgParentZh);
            enableRadioGroup(VBD.rgParent3);
            enableRadioGroup(VBD.rgParentZhdn);
            VBD.tvBigssd.setTextColor(0xFF0F1520);
            VBD.viewRounded.setMBorderColor(0xFF29BDFF);
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
            VBD.viewRounded.setEnable(true);
        } else {
            VBD.ivDown.setClickable(false);
            VBD.ivDown.setImageResource(R.mipmap.tem__off);
            VBD.ivUp.setClickable(false);
            VBD.ivUp.setImageResource(R.mipmap.tem_j_off);
            // clearCheck reports View.NO_ID to the group listener, which ignores it (the lambdas
            // return early, and onCheckedChanged matches no branch). Powering off therefore sends
            // no mode command, and the mode in attrs keeps its last value.
            VBD.rgParent.clearCheck();
            VBD.rgParentYk.clearCheck();
            disableRadioGroup(VBD.rgParent);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            disableRadioGroup(VBD.rgParentYk);
            disableRadioGroup(VBD.rgParentZh);
            disableRadioGroup(VBD.rgParent3);
            disableRadioGroup(VBD.rgParentZhdn);
            VBD.viewRounded.setMBorderColor(0xFFB8BACD);
            VBD.viewRounded.setEnable(false);
            VBD.tvBigssd.setTextColor(VBD.tvBigssd.getContext().getResources().getColor(R.color.font_level_3));
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
    }

    /**
     * Copies attrs into the widgets in a fixed order: power flag, temperature, mode and wind, then
     * text, updateStatus and dial angle. A key missing from attrs leaves the matching field and
     * widget as they were.
     */
    private void updateUI() {
        // Only the exact strings close and open change isOnoff; any other value keeps the previous
        // state.
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOnoff = false;
            } else if ("open".equals(onoff)) {
                isOnoff = true;
            }
        }
        if (attrs.containsKey("temp")) {
            // Parsing through Double accepts both 24 and 24.0, and intValue truncates, so 24.7
            // becomes 24.
            currentTemperature = Double.valueOf(attrs.get("temp").toString()).intValue();
        }

        if (attrs.containsKey("mode")) {
            String mode = attrs.get("mode").toString();
            // Yk buttons get their on image here directly. Checking them also fires whatever
            // listener rgParentYk has; the dealData lambda redraws all five images and sends the
            // mode unless isSyncing is set.
            if (isYk) {
                switch (mode) {
                    // Only these five Yk modes are handled here; any other mode value leaves the
                    // Yk buttons unchanged.
                    case "cold": {
                        VBD.tvStatus.setText("制冷");
                        VBD.rbCoolYk.setChecked(true);
                        VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_on);
                    }
                    break;
                    case "heat": {
                        VBD.tvStatus.setText("制热");
                        VBD.rbHotYk.setChecked(true);
                        VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_on);
                    }
                    break;
                    case "wind": {
                        VBD.tvStatus.setText("通风");
                        VBD.rbRealYk.setChecked(true);
                        VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_on);
                    }
                    break;
                    case "dn": {
                        VBD.tvStatus.setText("地暖");
                        VBD.rbDnYk.setChecked(true);
                        VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_on1);
                    }
                    break;
                    case "dn_heat": {
                        VBD.tvStatus.setText("地暖+制热");
                        VBD.rbDnHotYk.setChecked(true);
                        VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_on1);
                    }
                    break;
                }
            } else {
                // The standard layout only checks the button. The status text is left to the group
                // listener that the check triggers, if one is attached.
                switch (mode) {
                    case "cold":
                        VBD.rbCool.setChecked(true);
                        break;
                    case "heat":
                        VBD.rbHot.setChecked(true);
                        break;
                    case "wind":
                        VBD.rbReal.setChecked(true);
                        break;
                    case "dehum":
                        VBD.rbDehum.setChecked(true);
                        break;
                    case "refresh":
                        VBD.rbRefresh.setChecked(true);
                        break;
                    case "sleep":
                        VBD.rbSleep.setChecked(true);
                        break;
                    case "dn":
                        VBD.rbDn.setChecked(true);
                        break;
                    case "solve_head":
                        VBD.rbSolveHead.setChecked(true);
                        break;
                }
            }
        }

        // The six wind values each map to one button in rgParent1 to rgParent3; an unknown value
        // changes nothing.
        if (attrs.containsKey("wind")) {
            String wind = attrs.get("wind").toString();
            switch (wind) {
                case "low":
                    VBD.rbLow.setChecked(true);
                    break;
                case "auto":
                    VBD.rbAuto.setChecked(true);
                    break;
                case "mid":
                    VBD.rbMiddle.setChecked(true);
                    break;
                case "hi":
                    VBD.rbHigh.setChecked(true);
                    break;
                case "mid_hi":
                    VBD.rbMidHi.setChecked(true);
                    break;
                case "mid_low":
                    VBD.rbMidLow.setChecked(true);
                    break;
            }
        }
        // Runs after the mode checks, so when power is off, updateStatus clears the rgParent and
        // rgParentYk checks that were just set; wind checks stay.
        VBD.tvBigssd.setText("" + currentTemperature);
        //设置当前角度
        updateStatus();
        // With temp 24 this gives 8 / 14 * 270 ≈ 154.3 degrees; a temp from attrs is used here as
        // given.
        VBD.viewRounded.setMCurrentAngle(((float) (currentTemperature - minTemperature) / 14) * 270);
    }

    /**
     * Reparses attrs, picks the visible layout and syncs the widgets before the mode lambdas below
     * are installed. isSyncing is not raised here, so any listener already on a group when
     * updateUI checks a button will send a command.
     */
    @Override
    public void dealData() {
        //修改成实际数据
        LogUtil.d("cyvetec", "----->" + mEquipmentModel.getAttr());
        // Replaces the shared map; every handler in this class writes into whichever map this
        // field holds at the moment it runs.
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if (isYk) {
            VBD.rgParentYk.setVisibility(View.VISIBLE);
            VBD.rgParent.setVisibility(View.GONE);
        } else {
            VBD.rgParentYk.setVisibility(View.GONE);
            VBD.rgParent.setVisibility(View.VISIBLE);
        }
        // rgParentZhdn is shown for hvac_ac_dn_ctrl_zh independently of the isYk choice above.
        if (surportDn) {
            VBD.rgParentZhdn.setVisibility(View.VISIBLE);
        } else {
            VBD.rgParentZhdn.setVisibility(View.GONE);
        }
        updateUI();

        //模式 // 制冷 cold // 制热 heat  // 通风 wind // 除湿 dehum // 清爽 refresh // 贴心睡眠 sleep // 地暖 dn // 共同制热 solve_head
        VBD.rgParent.setOnCheckedChangeListener((group, checkedId) -> {
            // Returning on the NO_ID callback keeps a cleared group from writing or sending
            // anything.
            if (checkedId == View.NO_ID) {
                return;
            }
            Map<String, Object> attrs = new HashMap<>();
            // Cool, hot and ventilate clear rgParentZh and rgParentZhdn. Dehum, refresh and sleep
            // clear rgParent and rgParentZhdn. dn and solve_head clear rgParent and rgParentZh.
            if (checkedId == R.id.rb_cool) {
                VBD.tvStatus.setText("制冷");
                attrs.put("mode", "cold");
                this.attrs.put("mode", "cold");
                // The listener is detached so clearCheck cannot call back into a handler, then
                // reattached as this (onCheckedChanged).
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);

                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (checkedId == R.id.rb_hot) {
                VBD.tvStatus.setText("制热");
                attrs.put("mode", "heat");
                this.attrs.put("mode", "heat");
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);

                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (checkedId == R.id.rb_real) {
                VBD.tvStatus.setText("通风");
                attrs.put("mode", "wind");
                this.attrs.put("mode", "wind");
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);

                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (checkedId == R.id.rb_dehum) {
                VBD.tvStatus.setText("除湿");
                attrs.put("mode", "dehum");
                this.attrs.put("mode", "dehum");
                // Reattaching rgParent with this replaces the lambda that is running. After this,
                // rgParent's checks go through onCheckedChanged, whose cool, hot and ventilate
                // branches do the same work but have no NO_ID early return.
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);

                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (checkedId == R.id.rb_refresh) {
                VBD.tvStatus.setText("清爽");
                attrs.put("mode", "refresh");
                this.attrs.put("mode", "refresh");
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);

                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (checkedId == R.id.rb_sleep) {
                VBD.tvStatus.setText("贴心睡眠");
                attrs.put("mode", "sleep");
                this.attrs.put("mode", "sleep");
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);

                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (checkedId == R.id.rb_dn) {
                VBD.tvStatus.setText("地暖");
                attrs.put("mode", "dn");
                this.attrs.put("mode", "dn");
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);

                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);
            } else if (checkedId == R.id.rb_solve_head) {
                VBD.tvStatus.setText("共同制热");
                attrs.put("mode", "solve_head");
                this.attrs.put("mode", "solve_head");
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);

                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);
            }
            // Sent even when checkedId matches no branch, and in that case the map is empty.
            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            // Saved in every path, including while isSyncing, so the model's JSON follows
            // this.attrs.
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        });


        //模式 // 制冷 cold // 制热 heat  // 通风 wind // 地暖 dn // 地暖+制热 dn_heat
        VBD.rgParentYk.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == View.NO_ID) {
                return;
            }
            Map<String, Object> attrs = new HashMap<>();
            // Each branch sets all five backgrounds, so only the chosen mode shows its on image.
            if (checkedId == R.id.rb_cool_yk) {
                VBD.tvStatus.setText("制冷");
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_on);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                attrs.put("mode", "cold");
                this.attrs.put("mode", "cold");
            } else if (checkedId == R.id.rb_hot_yk) {
                VBD.tvStatus.setText("制热");
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_on);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                attrs.put("mode", "heat");
                this.attrs.put("mode", "heat");
            } else if (checkedId == R.id.rb_real_yk) {
                VBD.tvStatus.setText("通风");
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_on);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                attrs.put("mode", "wind");
                this.attrs.put("mode", "wind");
            } else if (checkedId == R.id.rb_dn_yk) {
                VBD.tvStatus.setText("地暖");
                attrs.put("mode", "dn");
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_on1);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                this.attrs.put("mode", "dn");
            } else if (checkedId == R.id.rb_dn_hot_yk) {
                VBD.tvStatus.setText("地暖+制热");
                attrs.put("mode", "dn_heat");
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_on1);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);

                this.attrs.put("mode", "dn_heat");
            }
            // As in the rgParent lambda, an unmatched id still reaches mListener, here too with an
            // empty map.
            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        });
    }

    /**
     * Disables each direct child only. The RadioGroup itself stays enabled, and this loop does not
     * visit views nested inside a child.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Counterpart of disableRadioGroup, touching the same direct children.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    @Override
    public void destory() {

    }

    @Override
    public LayoutAirConditionerZhModlueBinding getView(LayoutInflater inflater) {
        // VBD is the binding field that every other method reads, so getView must run before
        // initListener, dealData or any handler.
        VBD = LayoutAirConditionerZhModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Map<String, Object> attrs = new HashMap<>();
//      风量 // 低风 low  // 自动 auto  // 中风 mid //高风 hi // 中强 mid_hi // 中弱 mid_low
        if (checkedId == R.id.rb_low) {
            attrs.put("wind", "low");
            this.attrs.put("wind", "low");
            // The listener is removed around clearCheck so the clear does not re-enter this
            // method, then set back to this.
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);

            // isSyncing gates only the command; the model is updated either way.
            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_auto) {
            attrs.put("wind", "auto");
            this.attrs.put("wind", "auto");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_middle) {
            attrs.put("wind", "mid");
            this.attrs.put("wind", "mid");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_high) {
            attrs.put("wind", "hi");
            this.attrs.put("wind", "hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);

            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_mid_hi) {
            attrs.put("wind", "mid_hi");
            this.attrs.put("wind", "mid_hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);

            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_mid_low) {
            attrs.put("wind", "mid_low");
            this.attrs.put("wind", "mid_low");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);

            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_cool) {
            VBD.tvStatus.setText("制冷");
            attrs.put("mode", "cold");
            this.attrs.put("mode", "cold");
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);

            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_hot) {
            VBD.tvStatus.setText("制热");
            attrs.put("mode", "heat");
            this.attrs.put("mode", "heat");
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);

            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_real) {
            VBD.tvStatus.setText("通风");
            attrs.put("mode", "wind");
            this.attrs.put("mode", "wind");
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);

            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_dehum) {
            VBD.tvStatus.setText("除湿");
            attrs.put("mode", "dehum");
            this.attrs.put("mode", "dehum");
            // Sets rgParent's listener to this, so the lambda from dealData is not restored here.
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);

            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_refresh) {
            VBD.tvStatus.setText("清爽");
            attrs.put("mode", "refresh");
            this.attrs.put("mode", "refresh");
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);

            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_sleep) {
            VBD.tvStatus.setText("贴心睡眠");
            attrs.put("mode", "sleep");
            this.attrs.put("mode", "sleep");
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);

            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_dn) {
            VBD.tvStatus.setText("地暖");
            attrs.put("mode", "dn");
            this.attrs.put("mode", "dn");
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);

            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        } else if (checkedId == R.id.rb_solve_head) {
            VBD.tvStatus.setText("共同制热");
            attrs.put("mode", "solve_head");
            this.attrs.put("mode", "solve_head");
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);

            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);

            if (!isSyncing) mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(this.attrs));
        }
    }

    @Subscribe
    public void onEventBase(EventBase eventBase) {
        // Subscribed through Otto; it acts only on code 1537 and ignores every other code.
        if (eventBase.code == 1537) {
            try {
                // A null attr string yields an empty map, so updateUI finds no keys and only
                // redraws text, status and angle from the current fields.
                if (mEquipmentModel.getAttr() != null) {
                    attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
                } else {
                    attrs = new HashMap<>();
                }
                // Only Yk devices redraw here. For other devices attrs is swapped, but the widgets
                // change only when dealData runs again.
                if (isYk) {
                    LogUtils.json("mEquipmentModel_", mEquipmentModel);
                    // Raised around updateUI so each setChecked it makes, which fires the
                    // rgParentYk and wind-group listeners, saves state but sends no command. The
                    // finally block lowers the flag even if updateUI throws.
                    isSyncing = true;
                    try {
                        updateUI();
                    } finally {
                        isSyncing = false;
                    }
                }
            } catch (Exception e) {
                // Any failure while parsing or redrawing is printed and otherwise dropped, with
                // isSyncing already back to false.
                e.printStackTrace();
            }
        }
    }
}
