/*
 * Drives an air-conditioner control panel for one EquipmentModel. The model's attr JSON is parsed
 * into the attrs map, and updateUI pushes it into the bound views. Each tap on a temperature
 * arrow, the arc, the power button or a mode or fan group sends a map holding only the changed key
 * to the Act2 callback, then writes the whole map back to the model as JSON. The type
 * "hvac_ac_dn_ctrl" uses a five-button mode group and the model's name as title; other types use
 * the standard rows, and "hvac_ac_dn_ctrl_zh" adds a floor-heating row. Several RadioGroups act as
 * one choice, so selecting in one clears the others with their listener detached. attrs must be
 * filled by dealData before any control is used, and an Otto EventBase with code 1537 reloads
 * attrs and, for the isYk type, redraws with isRestoring raised so the redraw sends nothing.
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
import net.drarerio.app.databinding.LayoutAirConditionerZhDnModlueBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * Implements OnCheckedChangeListener itself so one onCheckedChanged can serve every fan-speed and
 * mode group. When the lambdas below re-attach a listener with `this`, it is this module, because
 * a Java lambda has no `this` of its own.
 */
public class AirConditionerZHDNModule extends ABModule<LayoutAirConditionerZhDnModlueBinding> implements RadioGroup.OnCheckedChangeListener {

    /**
     * Its type picks the layout. Its attr string is read at setup and overwritten with the full
     * attribute JSON after every sent change.
     */
    private EquipmentModel mEquipmentModel;

    /**
     * 是否支持地暖
     */
    private boolean surportDn = false;
    /**
     * Mirrors the power state: updateUI sets it from "onoff" and the power button flips it.
     * updateStatus reads it to make every control live or greyed out.
     */
    private boolean isOnoff = false;
    /**
     * Set when the type equals "hvac_ac_dn_ctrl" ignoring case. It and surportDn can't both be
     * true, since one string cannot equal both type names.
     */
    private boolean isYk = false;
    /**
     * Raised only while onEventBase reruns updateUI. The rgParentYk lambda, reached through
     * updateUI's setChecked calls, then updates the look but sends nothing.
     */
    private boolean isRestoring = false;
    /**
     * Called with the model and a fresh map holding just the keys of one change, e.g.
     * {"temp":"25"}, not the whole attribute set.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * The arrow buttons keep it within minTemperature..maxTemperature. The arc's touch step and
     * updateUI assign it without a bound check in this class.
     */
    private int currentTemperature = 24;//当前温度
    /**
     * 30 − 16 = 14, which matches the 14 parts given to the arc in initListener and the literal
     * 14f in the angle formulas; changing either bound means changing those too.
     */
    private int maxTemperature = 30;
    private int minTemperature = 16;
    /**
     * Full attribute map, shared by every handler, which edits it in place and reserializes it
     * into the model. It is assigned only in dealData and onEventBase, so a control used before
     * either has run would meet a null map.
     */
    private Map<String, Object> attrs;

    /**
     * Only hands the inflater to the base class. The model and listener stay null and both type
     * flags stay false.
     */
    public AirConditionerZHDNModule(LayoutInflater inflater) {
        super(inflater);
    }

    public AirConditionerZHDNModule(LayoutInflater from, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(from);
        this.mEquipmentModel = equipmentModel;
        this.mListener = listener;
        // equalsIgnoreCase returns false for a null type, so a model without a type gets the
        // standard layout without the floor-heating row.
        isYk = "hvac_ac_dn_ctrl".equalsIgnoreCase(equipmentModel.getType());
        surportDn = "hvac_ac_dn_ctrl_zh".equalsIgnoreCase(equipmentModel.getType());
    }

    @Override
    public String getTitle() {
        // isYk devices show their own name; every other type gets the fixed generic title.
        if (isYk) {
            return mEquipmentModel.getName();
        } else {
            return "空调";
        }

    }

    @Override
    public void initListener() {
        // One onCheckedChanged serves all six groups. A RadioGroup keeps a single listener, so the
        // lambdas that dealData installs on rgParentYk replace this one if dealData runs
        // afterward.
        VBD.rgParent1.setOnCheckedChangeListener(this);
        VBD.rgParent2.setOnCheckedChangeListener(this);
        VBD.rgParentZh.setOnCheckedChangeListener(this);
        VBD.rgParent3.setOnCheckedChangeListener(this);
        VBD.rgParentZhdn.setOnCheckedChangeListener(this);
        VBD.rgParentYk.setOnCheckedChangeListener(this);

        // Splits the arc into 14 steps, one per temperature degree from 16 to 30. The angle code
        // divides by this count and maps the span onto a 270-degree sweep.
        VBD.viewRounded.setMPart(14);
        VBD.ivDown.setOnClickListener(view -> {
            Map<String, Object> changed = new HashMap<>();
            // At the minimum the press is ignored: the label, the arc and the model stay untouched
            // and nothing is sent.
            if (currentTemperature <= minTemperature) {
                return;
            }
            currentTemperature--;
            VBD.tvBigssd.setText(currentTemperature + "");
            // Angle = offset from the minimum / 14 parts × 270, e.g. 24 → (24 − 16) / 14 × 270 ≈
            // 154.3 degrees.
            VBD.viewRounded.setMCurrentAngle((currentTemperature - minTemperature) / (float) VBD.viewRounded.getMPart() * 270);
            // changed carries only the new temperature for the callback, while attrs gets the same
            // string so the JSON written back stays complete.
            changed.put("temp", currentTemperature + "");
            attrs.put("temp", currentTemperature + "");
            // The callback runs before setAttr, so during it the model's attr still holds the
            // previous JSON.
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        // The arc reports a step counted from the minimum, so step 8 gives 8 + 16 = 24. Unlike the
        // arrows, this handler neither checks bounds nor sets the angle.
        VBD.viewRounded.setTouchListener(step -> {
            Map<String, Object> changed = new HashMap<>();
            currentTemperature = step + minTemperature;
            VBD.tvBigssd.setText(currentTemperature + "");
            changed.put("temp", currentTemperature + "");
            attrs.put("temp", currentTemperature + "");
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        VBD.ivUp.setOnClickListener(view -> {
            Map<String, Object> changed = new HashMap<>();
            // At 30 the press is ignored. Otherwise it mirrors the down button, using the literal
            // 14f where that uses getMPart(); both are 14 after setMPart(14), e.g. 29 → 30 gives
            // 14 / 14 × 270 = 270.
            if (currentTemperature >= maxTemperature) {
                return;
            }
            currentTemperature++;
            VBD.tvBigssd.setText(currentTemperature + "");
            VBD.viewRounded.setMCurrentAngle((currentTemperature - minTemperature) / 14f * 270);
            changed.put("temp", currentTemperature + "");
            attrs.put("temp", currentTemperature + "");
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        VBD.linOnoff.setOnClickListener(view -> {
            Map<String, Object> changed = new HashMap<>();
            // Sends the opposite of the current state: "close" when on, "open" when off.
            if (isOnoff) {
                changed.put("onoff", "close");
                attrs.put("onoff", "close");
                // updateStatus below sets linOnoff's background again from the new state, so the
                // drawable it picks is the one left showing.
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                changed.put("onoff", "open");
                attrs.put("onoff", "open");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            // Flipped before updateStatus, which reads isOnoff to enable or grey out every
            // control.
            isOnoff = !isOnoff;
            updateStatus();
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    /**
     * Parses attrs, shows the layout for this type, restores the controls through updateUI, then
     * attaches the mode handlers for rgParent and rgParentYk. updateUI runs before those two
     * lambdas exist, so checks it makes here reach whatever listener each group holds at that
     * moment.
     */
    @Override
    public void dealData() {
        LogUtil.d("cyvetec", "----->" + mEquipmentModel.getAttr());
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        // isYk devices get the five-button group in place of the standard first mode row.
        if (isYk) {
            VBD.rgParentYk.setVisibility(View.VISIBLE);
            VBD.rgParent.setVisibility(View.GONE);
        } else {
            VBD.rgParentYk.setVisibility(View.GONE);
            VBD.rgParent.setVisibility(View.VISIBLE);
        }
        // The floor-heating mode row is visible only for the "hvac_ac_dn_ctrl_zh" type.
        if (surportDn) {
            VBD.rgParentZhdn.setVisibility(View.VISIBLE);
        } else {
            VBD.rgParentZhdn.setVisibility(View.GONE);
        }
        updateUI();
        VBD.rgParent.setOnCheckedChangeListener((radioGroup, radioButtonId) -> {
            // clearCheck reports NO_ID to the group's listener, as updateStatus does on power-off.
            // Returning here keeps a cleared group from sending a mode.
            if (radioButtonId == View.NO_ID) {
                return;
            }
            Map<String, Object> changed = new HashMap<>();
            // Each branch writes one mode string and clears the other mode rows, so rgParent,
            // rgParentZh and rgParentZhdn behave as one choice.
            if (radioButtonId == R.id.rb_cool) {
//                制冷
                VBD.tvStatus.setText("制冷");
                changed.put("mode", "cold");
                attrs.put("mode", "cold");

                //清空中间所有选项
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                // The listener is off during clearCheck so the clear fires no callback. It is
                // re-attached as this module's onCheckedChanged, not this lambda.
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);
                //清空底下所有选项
                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            } else if (radioButtonId == R.id.rb_hot) {
//                制热
                VBD.tvStatus.setText("制热");
                changed.put("mode", "heat");
                attrs.put("mode", "heat");

                //清空中间所有选项
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);
                //清空底下所有选项
                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (radioButtonId == R.id.rb_real) {
//                通风
                VBD.tvStatus.setText("通风");
                changed.put("mode", "wind");
                attrs.put("mode", "wind");
                //清空中间所有选项
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);
                //清空底下所有选项
                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (radioButtonId == R.id.rb_dehum) {
//                除湿
                VBD.tvStatus.setText("除湿");
                changed.put("mode", "dehum");
                attrs.put("mode", "dehum");
                //清空上方所有选项
                VBD.rgParent.setOnCheckedChangeListener(null);
                // Clearing rgParent ends by giving it the module's onCheckedChanged, which from
                // then on replaces this lambda as rgParent's listener.
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);
                //清空底下所有选项
                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (radioButtonId == R.id.rb_refresh) {
//                清爽
                VBD.tvStatus.setText("清爽");
                changed.put("mode", "refresh");
                attrs.put("mode", "refresh");
                //清空上方所有选项
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);
                //清空底下所有选项
                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            } else if (radioButtonId == R.id.rb_sleep) {
//                贴心睡眠
                VBD.tvStatus.setText("贴心睡眠");
                changed.put("mode", "sleep");
                attrs.put("mode", "sleep");
                //清空上方所有选项
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);
                //清空底下所有选项
                VBD.rgParentZhdn.setOnCheckedChangeListener(null);
                VBD.rgParentZhdn.clearCheck();
                VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            } else if (radioButtonId == R.id.rb_dn) {
//                地暖
                VBD.tvStatus.setText("地暖");
                changed.put("mode", "dn");
                attrs.put("mode", "dn");
                //清空上方所有选项
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);
                //清空中间所有选项
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);
            } else if (radioButtonId == R.id.rb_solve_head) {
//                共同制热
                VBD.tvStatus.setText("共同制热");
                changed.put("mode", "solve_head");
                attrs.put("mode", "solve_head");
                //清空上方所有选项
                VBD.rgParent.setOnCheckedChangeListener(null);
                VBD.rgParent.clearCheck();
                VBD.rgParent.setOnCheckedChangeListener(this);
                //清空中间所有选项
                VBD.rgParentZh.setOnCheckedChangeListener(null);
                VBD.rgParentZh.clearCheck();
                VBD.rgParentZh.setOnCheckedChangeListener(this);
            }
            // Runs after the chain even when no branch matched, in which case the callback gets an
            // empty map. Nothing here checks isRestoring.
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        // Each branch lights its own button's "on" drawable, dims the other four and sets the mode
        // string. The drawables are swapped by hand because the check state alone does not change
        // them.
        VBD.rgParentYk.setOnCheckedChangeListener((radioGroup, radioButtonId) -> {
            if (radioButtonId == View.NO_ID) {
                return;
            }
            Map<String, Object> changed = new HashMap<>();
            if (radioButtonId == R.id.rb_cool_yk) {
//                制冷
                VBD.tvStatus.setText("制冷");

                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_on);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                changed.put("mode", "cold");
                attrs.put("mode", "cold");

            } else if (radioButtonId == R.id.rb_hot_yk) {
//                制热
                VBD.tvStatus.setText("制热");

                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_on);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                changed.put("mode", "heat");
                attrs.put("mode", "heat");
            } else if (radioButtonId == R.id.rb_real_yk) {
//                通风
                VBD.tvStatus.setText("通风");

                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_on);

                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                changed.put("mode", "wind");
                attrs.put("mode", "wind");
            } else if (radioButtonId == R.id.rb_dn_yk) {
//                地暖
                VBD.tvStatus.setText("地暖");

                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_on1);

                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);

                changed.put("mode", "dn");
                attrs.put("mode", "dn");
            } else if (radioButtonId == R.id.rb_dn_hot_yk) {
//              地暖+制热
                VBD.tvStatus.setText("地暖+制热");

                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_on1);

                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);

                changed.put("mode", "dn_heat");
                attrs.put("mode", "dn_heat");
            }
            // During onEventBase's restore, the look and attrs still change, but no command is
            // sent and the model's attr is not rewritten.
            if (!isRestoring) {
                mListener.run(mEquipmentModel, changed);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            }
        });
    }

    /**
     * Pushes attrs into the views: power flag, temperature, mode and fan selection, then label,
     * enabled state and arc angle. A missing key, or a value that matches no case, leaves that
     * control's selection as it was.
     */
    private void updateUI() {
        int yk = -1;
        if (attrs.containsKey("onoff")) {
            String switchState = attrs.get("onoff").toString();
            // A value other than "close" or "open" keeps the previous isOnoff.
            if ("close".equals(switchState)) {
                isOnoff = false;
            } else if ("open".equals(switchState)) {
                isOnoff = true;
            }

        }
        if (attrs.containsKey("temp")) {
            // Parsed through Double so "24" and "24.0" both give 24. A fraction is truncated, e.g.
            // "23.7" → 23, and the result is not clamped to 16..30.
            currentTemperature = Double.valueOf(attrs.get("temp").toString()).intValue();
        }


        if (attrs.containsKey("mode")) {
            String mode = attrs.get("mode").toString();

            if (isYk) {
                // Strings map to 0–4 first; an unknown mode leaves yk at −1, which no case
                // matches, so no button is checked and the status text keeps its old value.
                switch (mode) {
                    case "cold":
                        yk = 0;
                        break;
                    case "heat":
                        yk = 1;
                        break;
                    case "wind":
                        yk = 2;
                        break;
                    case "dn":
                        yk = 3;
                        break;
                    case "dn_heat":
                        yk = 4;
                        break;
                }

                switch (yk) {
                    case 0:
                        VBD.tvStatus.setText("制冷");
                        // Only the chosen button's drawable is set here. The other four are dimmed
                        // when the setChecked reaches the rgParentYk lambda, if that lambda is the
                        // group's listener.
                        VBD.rbCoolYk.setChecked(true);
                        VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_on);
                        break;
                    case 1:
                        VBD.tvStatus.setText("制热");
                        VBD.rbHotYk.setChecked(true);
                        VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_on);
                        break;
                    case 2:
                        VBD.tvStatus.setText("通风");
                        VBD.rbRealYk.setChecked(true);
                        VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_on);
                        break;
                    case 3:
                        VBD.tvStatus.setText("地暖");
                        VBD.rbDnYk.setChecked(true);
                        VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_on1);
                        break;
                    case 4:
                        VBD.tvStatus.setText("地暖+制热");
                        VBD.rbDnHotYk.setChecked(true);
                        VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_on1);
                        break;
                }


            } else {
                // Standard modes check their button directly. "dn_heat" has no button in this
                // layout and, like any unknown string, checks nothing.
                switch (mode) {
                    case "cold":
                        // setChecked on a grouped button notifies that group's current listener,
                        // so restoring a mode can run the same handler a tap would.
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
        if (attrs.containsKey("wind")) {
            String wind = attrs.get("wind").toString();
            // Fan strings map to 0–5 and then to their button; an unknown string leaves −1 and
            // checks nothing.
            int windSpeed = -1;
            switch (wind) {
                case "low":
                    windSpeed = 0;
                    break;
                case "mid":
                    windSpeed = 1;
                    break;
                case "hi":
                    windSpeed = 2;
                    break;
                case "auto":
                    windSpeed = 3;
                    break;
                case "mid_hi":
                    windSpeed = 4;
                    break;
                case "mid_low":
                    windSpeed = 5;
                    break;
            }
            switch (windSpeed) {
                case 0:
                    VBD.rbLow.setChecked(true);
                    break;
                case 1:
                    VBD.rbMiddle.setChecked(true);
                    break;
                case 2:
                    VBD.rbHigh.setChecked(true);
                    break;
                case 3:
                    VBD.rbAuto.setChecked(true);
                    break;
                case 4:
                    VBD.rbMidHi.setChecked(true);
                    break;
                case 5:
                    VBD.rbMidLow.setChecked(true);
                    break;
            }
        }
        // These three run even when attrs had no keys, using the current fields, e.g. the default
        // 24 gives an angle of about 154.3.
        VBD.tvBigssd.setText(currentTemperature + "");
        updateStatus();
        VBD.viewRounded.setMCurrentAngle((currentTemperature - minTemperature) / 14f * 270);
    }

    /**
     * Unchecks the eight standard mode buttons one at a time through setChecked(false). It does
     * not touch the isYk buttons or attrs.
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

    /**
     * Applies isOnoff to the panel: when on, the arrows, every radio group, the arc and the power
     * button are live; when off, they are greyed and inert.
     */
    private void updateStatus() {
        // All mode and wind groups are enabled or disabled here.
        if (isOnoff) {
            // The arrows are made clickable and get their active images. The groups become usable
            // through their children in enableRadioGroup.
            VBD.ivDown.setClickable(true);
            VBD.ivDown.setImageResource(R.drawable.air_conditoner_scene);
            VBD.ivUp.setClickable(true);
            VBD.ivUp.setImageResource(R.drawable.air__j_conditoner_scene);
            enableRadioGroup(VBD.rgParent);
            enableRadioGroup(VBD.rgParent1);
            enableRadioGroup(VBD.rgParent2);
            enableRadioGroup(VBD.rgParent3);
            enableRadioGroup(VBD.rgParentZh);
            enableRadioGroup(VBD.rgParentZhdn);
            enableRadioGroup(VBD.rgParentYk);
            VBD.tvBigssd.setTextColor(0xFF0F1520);
            VBD.viewRounded.setMBorderColor(0xFF29BDFF);

            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
            VBD.viewRounded.setEnable(true);
        } else {
            VBD.ivDown.setClickable(false);
            VBD.ivDown.setImageResource(R.mipmap.tem__off);
            VBD.ivUp.setClickable(false);
            VBD.ivUp.setImageResource(R.mipmap.tem_j_off);
            //清空上方所有选项
            VBD.rgParent.clearCheck();

            // Both clears run with listeners attached, so each group reports NO_ID. The lambdas
            // return on it and onCheckedChanged matches no branch, so power-off sends no mode, and
            // the mode stays in attrs; only the check marks go.
            VBD.rgParentYk.clearCheck();
            // Fan rows keep their check marks when off; their buttons are only disabled.
            disableRadioGroup(VBD.rgParent);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            disableRadioGroup(VBD.rgParent3);
            disableRadioGroup(VBD.rgParentZh);
            disableRadioGroup(VBD.rgParentZhdn);
            disableRadioGroup(VBD.rgParentYk);
            VBD.viewRounded.setMBorderColor(0xFFB8BACD);
            VBD.viewRounded.setEnable(false);
            VBD.tvBigssd.setTextColor(VBD.tvBigssd.getContext().getResources().getColor(R.color.font_level_3));

            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
    }

    @Override
    public LayoutAirConditionerZhDnModlueBinding getView(LayoutInflater inflater) {
        // The views every other method uses come from the binding stored here in VBD.
        this.VBD = LayoutAirConditionerZhDnModlueBinding.inflate(inflater);
        return VBD;
    }

    /**
     * Disables each direct child only. setEnabled on a View does not reach its nested children, so
     * a button wrapped in another layout would keep its state.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            child.setEnabled(false);
        }
    }

    /**
     * Counterpart of disableRadioGroup, re-enabling each direct child.
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View child = radioGroup.getChildAt(i);
            child.setEnabled(true);
        }
    }

    /**
     * Shared handler for the groups registered with this module: three fan rows and the mode rows.
     * Each matched branch sends a one-key change and rewrites the model's attr; an unmatched id,
     * including NO_ID from clearCheck, does nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
        Map<String, Object> changed = new HashMap<>();
        // Each fan branch clears the other two fan rows, keeping one speed across rgParent1,
        // rgParent2 and rgParent3, e.g. low clears rgParent2 and rgParent3.
        if (radioButtonId == R.id.rb_low) {
//                低风
            changed.put("wind", "low");
            attrs.put("wind", "low");
            //清空中间所有选项
            VBD.rgParent2.setOnCheckedChangeListener(null);
            // The listener is off while clearing, so the clear itself does not re-enter this
            // method.
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
            //清空下方所有选项
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);

            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));

        } else if (radioButtonId == R.id.rb_auto) {
//                自动
            changed.put("wind", "auto");
            attrs.put("wind", "auto");

            //清空中间所有选项
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
            //清空下方所有选项
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);

            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_middle) {
//                中风
            changed.put("wind", "mid");
            attrs.put("wind", "mid");
            //清空上方所有选项
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
            //清空下方所有选项
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);

            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_high) {
//                高风
            changed.put("wind", "hi");
            attrs.put("wind", "hi");

            //清空上方所有选项
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
            //清空下方所有选项
            VBD.rgParent3.setOnCheckedChangeListener(null);
            VBD.rgParent3.clearCheck();
            VBD.rgParent3.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));

        } else if (radioButtonId == R.id.rb_mid_hi) {
//                中大风
            changed.put("wind", "mid_hi");
            attrs.put("wind", "mid_hi");

            //清空上方所有选项
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
            //清空中间所有选项
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_mid_low) {
//                中小风
            changed.put("wind", "mid_low");
            attrs.put("wind", "mid_low");

            //清空上方所有选项
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
            //清空中间所有选项
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);

            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_cool) {
//                制冷
            VBD.tvStatus.setText("制冷");
            changed.put("mode", "cold");
            attrs.put("mode", "cold");

            //清空中间所有选项
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);
            //清空底下所有选项
            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);

            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));

        } else if (radioButtonId == R.id.rb_hot) {
//                制热
            VBD.tvStatus.setText("制热");
            changed.put("mode", "heat");
            attrs.put("mode", "heat");

            //清空中间所有选项
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);
            //清空底下所有选项
            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_real) {
//                通风
            VBD.tvStatus.setText("通风");
            changed.put("mode", "wind");
            attrs.put("mode", "wind");
            //清空中间所有选项
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);
            //清空底下所有选项
            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_dehum) {
//                除湿
            VBD.tvStatus.setText("除湿");
            changed.put("mode", "dehum");
            attrs.put("mode", "dehum");
            //清空上方所有选项
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
            //清空底下所有选项
            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_refresh) {
//                清爽
            VBD.tvStatus.setText("清爽");
            changed.put("mode", "refresh");
            attrs.put("mode", "refresh");
            //清空上方所有选项
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
            //清空底下所有选项
            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_sleep) {
//                贴心睡眠
            VBD.tvStatus.setText("贴心睡眠");
            changed.put("mode", "sleep");
            attrs.put("mode", "sleep");
            //清空上方所有选项
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
            //清空底下所有选项
            VBD.rgParentZhdn.setOnCheckedChangeListener(null);
            VBD.rgParentZhdn.clearCheck();
            VBD.rgParentZhdn.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_dn) {
//                地暖
            VBD.tvStatus.setText("地暖");
            changed.put("mode", "dn");
            attrs.put("mode", "dn");
            //清空上方所有选项
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
            //清空中间所有选项
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        } else if (radioButtonId == R.id.rb_solve_head) {
//                共同制热
            VBD.tvStatus.setText("共同制热");
            changed.put("mode", "solve_head");
            attrs.put("mode", "solve_head");
            //清空上方所有选项
            VBD.rgParent.setOnCheckedChangeListener(null);
            VBD.rgParent.clearCheck();
            VBD.rgParent.setOnCheckedChangeListener(this);
            //清空中间所有选项
            VBD.rgParentZh.setOnCheckedChangeListener(null);
            VBD.rgParentZh.clearCheck();
            VBD.rgParentZh.setOnCheckedChangeListener(this);
            mListener.run(mEquipmentModel, changed);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        }

    }

    @Override
    public void destory() {
    }

    /**
     * Otto delivers posted EventBase objects here; only code 1537 is acted on.
     */
    @Subscribe
    public void onEventBase(EventBase eventBase) {
        if (eventBase.code == 1537) {
            try {
                // A null attr gives an empty map, so a later updateUI checks nothing and only
                // redraws the label, enabled state and arc from the current fields.
                if (mEquipmentModel.getAttr() != null) {
                    attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
                } else {
                    attrs = new HashMap<>();
                }
                // Only isYk devices redraw. For other types attrs is refreshed, but the views keep
                // their state until a handler or dealData changes them.
                if (isYk) {
                    LogUtils.json("mEquipmentModel_", mEquipmentModel);
                    // Raised around updateUI so the setChecked calls it makes reach the rgParentYk
                    // lambda without sending a command. The finally lowers it even if updateUI
                    // throws.
                    isRestoring = true;
                    try {
                        updateUI();
                    } finally {
                        isRestoring = false;
                    }
                }
            } catch (Exception e) {
                // A failure in parsing or redrawing is printed and dropped; if parsing throws,
                // attrs keeps its previous map.
                e.printStackTrace();
            }
        }

    }

}
