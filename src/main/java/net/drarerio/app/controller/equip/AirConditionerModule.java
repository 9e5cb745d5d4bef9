/*
 * Drives an air-conditioner control panel. It reads the device's attribute JSON into a map and
 * draws power, temperature, mode and fan speed from it. On each user change it writes the new
 * value into that map, hands the model and map to the listener, and then stores the map back on
 * the model as JSON. The parent constructor inflates the binding and registers on the event bus;
 * dealData must then build the map and attach the mode listeners, and initListener attaches the
 * other handlers. isYk picks one of two mode layouts: three modes, or five that add floor heating.
 * Status events with code 1537 reload the map, but only the five-mode layout is redrawn.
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
import net.drarerio.app.databinding.LayoutAirConditionerModlueBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * AirConditionerModule 类代表空调设备的控制模块。
 * 它继承自 ABModule 类，允许用户控制空调的开关、温度、模式和风速。
 * <p>
 * 该模块包含多个 RadioGroup 用于选择空调模式和风速，
 * 以及一个圆形刻度视图 viewRounded 用于调节温度。
 * 当用户操作空调时，模块会更新设备状态并通知相应的监听器。
 */
public class AirConditionerModule extends ABModule<LayoutAirConditionerModlueBinding> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Power state. updateStatus enables or disables every control from it, and only the power
     * button and an "open" or "close" value read by updateUI change it.
     */
    private boolean isOnoff = false;
    private boolean isYk = false;
    /**
     * Shown setpoint. The buttons keep it between min and max (16 to 30), and the angle formula
     * maps 16 to 0 degrees and 30 to 270 degrees.
     */
    private int currentTemperature = 24;
    private int maxTemperature = 30;
    private int minTemperature = 16;

    /**
     * This field and mListener are null after the one-argument constructor, yet dealData, every
     * handler and onEventBase use them, so only the three-argument constructor gives a working
     * module.
     */
    private EquipmentModel mEquipmentModel;

    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Working copy of the device attributes, keyed onoff, temp, mode and wind. It stays null until
     * dealData or onEventBase parses it, so no handler may fire before one of them has run.
     */
    private Map<String, Object> attrs;
    /**
     * True while onEventBase shows the host's state: the checks it restores and clears send nothing
     * back, or an "off" unit (whose groups updateStatus clears) would answer each status push with
     * a command, and so on forever.
     */
    private boolean showing;

    /**
     * 构造函数，通过LayoutInflater初始化空调设备的控制模块。
     *
     * @param inflater LayoutInflater 对象，用于填充布局
     */
    public AirConditionerModule(LayoutInflater inflater) {
        // Every field keeps its default here: isYk stays false, so getTitle returns the fixed
        // label.
        super(inflater);
    }

    /**
     * 带参数的构造函数，用于初始化空调模块。
     *
     * @param inflater       LayoutInflater 对象，用于填充布局
     * @param mEquipmentModel 设备模型，包含空调设备的状态和配置
     * @param listener       监听器，用于处理设备状态变化和属性更新
     */
    public AirConditionerModule(LayoutInflater inflater, EquipmentModel mEquipmentModel,
                                Act2<EquipmentModel, Map<String, Object>> listener) {
        // super runs getView and registers on the bus before the fields below are set.
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = listener;
        // equalsIgnoreCase returns false for a null type, while a null model throws here.
        isYk = "hvac_ac_dn_ctrl".equalsIgnoreCase(mEquipmentModel.getType());
    }

    /**
     * 获取空调模块的标题。
     *
     * @return 空调模块的标题，若设备类型为 hvac_ac_dn_ctrl 则返回设备名称，否则返回“空调”
     */
    @Override
    public String getTitle() {
        if (isYk) {
            return mEquipmentModel.getName();
        }
        return "空调";
    }

    /**
     * 初始化空调模块的监听器，设置温度加减操作和模式选择的监听器。
     */
    @Override
    public void initListener() {
        // onCheckedChanged treats A1 and A2 as one group and B1 and B2 as the other. rgParentYk
        // also gets this class as listener, but if dealData runs after initListener, its lambda
        // replaces that listener.
        VBD.rgParent1.setOnCheckedChangeListener(this);
        VBD.rgParent2.setOnCheckedChangeListener(this);
        VBD.rgParentYk.setOnCheckedChangeListener(this);

        // 设置温度范围
        VBD.viewRounded.setMPart(14);

        // 温度减
        VBD.ivDown.setOnClickListener(v -> {
            // This guard keeps the setpoint at 16 or above; at 17, one click gives 16 and an angle
            // of 0.
            if (currentTemperature <= minTemperature) return;
            currentTemperature--;
            VBD.tvBigssd.setText("" + currentTemperature);
            // The angle is (temp - 16) / parts * 270, so with 14 parts and a setpoint of 23 it is
            // 7 / 14 * 270 = 135 degrees.
            VBD.viewRounded.setMCurrentAngle((float) (currentTemperature - 16) /
                    (float) VBD.viewRounded.getMPart() * 270f);

            // The listener gets the model before setAttr stores the new JSON, so it sees the
            // updated map but the old attr string.
            attrs.put("temp", "" + currentTemperature);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        // 拖动温度轮盘
        VBD.viewRounded.setTouchListener(value -> {
            // The wheel reports an offset from 16, so a value of 8 gives 24. The value is used as
            // given, without the min and max check the buttons apply.
            currentTemperature = value + 16;
            VBD.tvBigssd.setText("" + currentTemperature);

            attrs.put("temp", "" + currentTemperature);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        // 温度加
        VBD.ivUp.setOnClickListener(v -> {
            // At 29, one click gives 30 and an angle of 14 / 14 * 270 = 270 degrees, the end of
            // the dial.
            if (currentTemperature >= maxTemperature) return;
            currentTemperature++;
            VBD.tvBigssd.setText("" + currentTemperature);
            VBD.viewRounded.setMCurrentAngle((float) (currentTemperature - 16) /
                    (float) 14 * 270f);

            attrs.put("temp", "" + currentTemperature);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        // 开关按钮
        VBD.linOnoff.setOnClickListener(v -> {
            // The stored value is the state being switched to: a unit that is on sends close, and
            // one that is off sends open.
            if (isOnoff) {
                attrs.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            // updateStatus runs after the flip, redraws every control for the new state and sets
            // linOnoff's background again, so its choice is the one that stays on screen.
            isOnoff = !isOnoff;
            updateStatus();
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    /**
     * 处理空调模块的数据，解析设备属性并更新UI。
     * 根据设备类型，显示相应的模式选择界面。
     */
    @Override
    public void dealData() {
        LogUtil.d("devtag","----->" + mEquipmentModel.getAttr());
        // This map is parsed again on each call and replaces the one the handlers and onEventBase
        // share.
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());

        // Only one mode layout is visible; the hidden one keeps its listener, but its checks can
        // then change only from code.
        if (isYk) {
            VBD.rgParentYk.setVisibility(View.VISIBLE);
            VBD.rgParent.setVisibility(View.GONE);
        } else {
            VBD.rgParentYk.setVisibility(View.GONE);
            VBD.rgParent.setVisibility(View.VISIBLE);
        }
        // updateUI runs before the two mode listeners below are attached, so its mode checks here
        // reach only listeners set earlier.
        updateUI(); // 解析并更新UI状态
        VBD.rgParent.setOnCheckedChangeListener((group, checkedId) -> {
            // Clearing the group gives -1 and sends nothing; any other id than cool or hot is taken
            // as wind.
            if (showing || checkedId == View.NO_ID) return;
            if (checkedId == R.id.rb_cool) {
                VBD.tvStatus.setText("制冷");
                attrs.put("mode", "cold");
            } else if (checkedId == R.id.rb_hot) {
                VBD.tvStatus.setText("制热");
                attrs.put("mode", "heat");
            } else {
                VBD.tvStatus.setText("通风");
                attrs.put("mode", "wind");
            }
            // Same send order as the other handlers: the listener first, then the map saved back
            // on the model as JSON.
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });

        VBD.rgParentYk.setOnCheckedChangeListener((group, checkedId) -> {
            // Each branch lights its own icon and resets the other four. Clearing the group gives -1
            // and sends nothing.
            if (checkedId == R.id.rb_cool_yk) {
                VBD.tvStatus.setText("制冷");
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_on);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);
                attrs.put("mode", "cold");
            } else if (checkedId == R.id.rb_hot_yk) {
                VBD.tvStatus.setText("制热");
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_on);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);
                attrs.put("mode", "heat");
            } else if (checkedId == R.id.rb_real_yk) {
                VBD.tvStatus.setText("通风");
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_on);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);
                attrs.put("mode", "wind");
            } else if (checkedId == R.id.rb_dn_yk) {
                VBD.tvStatus.setText("地暖");
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_on1);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_off1);
                attrs.put("mode", "dn");
            } else if (checkedId == R.id.rb_dn_hot_yk) {
                VBD.tvStatus.setText("地暖+制热");
                VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_on1);
                VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_off);
                VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_off);
                VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_off);
                VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_off1);
                attrs.put("mode", "dn_heat");
            }
            // Icons and the mode entry change before this guard, so a refresh while showing is
            // true still redraws them and updates attrs but sends nothing.
            if (showing || checkedId == View.NO_ID) return;
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    /**
     * 更新空调设备的UI，根据设备的当前状态和属性来设置界面元素。
     */
    private void updateUI() {
        // Values other than "close" and "open" leave isOnoff unchanged.
        if (attrs.containsKey("onoff")) {
            String val = attrs.get("onoff").toString();
            if ("close".equals(val)) {
                isOnoff = false;
            } else if ("open".equals(val)) {
                isOnoff = true;
            }
        }

        if (attrs.containsKey("temp")) {
            // Double.valueOf accepts "24" and "24.0" alike and intValue drops any fraction, so
            // "24.5" gives 24; a non-numeric value throws NumberFormatException.
            currentTemperature = Double.valueOf(attrs.get("temp").toString()).intValue();
        }

        if (attrs.containsKey("mode")) {
            String val = attrs.get("mode").toString();
            // setChecked here fires the attached rgParentYk listener, which also resets the other
            // icons. An unknown mode leaves the checks and the label unchanged.
            if (isYk) { // 带地暖模式的空调
                switch (val) {
                    case "cold":
                        VBD.tvStatus.setText("制冷");
                        VBD.rbCoolYk.setChecked(true);
                        VBD.rbCoolYk.setBackgroundResource(R.mipmap.model1_on);
                        break;
                    case "heat":
                        VBD.tvStatus.setText("制热");
                        VBD.rbHotYk.setChecked(true);
                        VBD.rbHotYk.setBackgroundResource(R.mipmap.model2_on);
                        break;
                    case "wind":
                        VBD.tvStatus.setText("通风");
                        VBD.rbRealYk.setChecked(true);
                        VBD.rbRealYk.setBackgroundResource(R.mipmap.model3_on);
                        break;
                    case "dn":
                        VBD.tvStatus.setText("地暖");
                        VBD.rbDnYk.setChecked(true);
                        VBD.rbDnYk.setBackgroundResource(R.mipmap.model4_on1);
                        break;
                    case "dn_heat":
                        VBD.tvStatus.setText("地暖+制热");
                        VBD.rbDnHotYk.setChecked(true);
                        VBD.rbDnHotYk.setBackgroundResource(R.mipmap.model5_on1);
                        break;
                    default:
                        break;
                }
            } else {
                switch (val) {
                    case "cold":
                        VBD.rbCool.setChecked(true);
                        break;
                    case "heat":
                        VBD.rbHot.setChecked(true);
                        break;
                    case "wind":
                        VBD.rbReal.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

        }

        // Fan speed spans two groups, low and mid in one and hi and auto in the other;
        // onCheckedChanged clears the opposite group so only one stays checked.
        if (attrs.containsKey("wind")) {
            String val = attrs.get("wind").toString();
            switch (val) {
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
                default:
                    break;
            }
        }

        VBD.tvBigssd.setText("" + currentTemperature);
        // updateStatus runs after the checks above, so an off state clears the mode checks just
        // made and disables every group.
        updateStatus();
        VBD.viewRounded.setMCurrentAngle((float) (currentTemperature - 16) / (float) 14 * 270f);
    }


    /**
     * 更新空调设备的状态，根据开关状态更新UI元素的可用性和样式。
     */
    private void updateStatus() {
        if (isOnoff) {
            VBD.ivDown.setClickable(true);
            VBD.ivDown.setImageResource(R.drawable.air_conditoner_scene);
            VBD.ivUp.setClickable(true);
            VBD.ivUp.setImageResource(R.drawable.air__j_conditoner_scene);

            // start enable all radio group
            enableRadioGroup(VBD.rgParent);
            enableRadioGroup(VBD.rgParent1);
            enableRadioGroup(VBD.rgParent2);
            enableRadioGroup(VBD.rgParentYk);
            // end enable all radio group

            VBD.tvBigssd.setTextColor(0xFF0F1520);
            VBD.viewRounded.setMBorderColor(0xFF29BDFF);
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
            VBD.viewRounded.setEnable(true);
        } else {
            VBD.ivDown.setClickable(false);
            VBD.ivDown.setImageResource(R.mipmap.tem__off);
            VBD.ivUp.setClickable(false);
            VBD.ivUp.setImageResource(R.mipmap.tem_j_off);

            // start disable all radio group
            VBD.rgParent.clearCheck();
            VBD.rgParentYk.clearCheck();
            disableRadioGroup(VBD.rgParent);
            disableRadioGroup(VBD.rgParent1);
            disableRadioGroup(VBD.rgParent2);
            disableRadioGroup(VBD.rgParentYk);
            // end disable all radio group

            VBD.viewRounded.setMBorderColor(0xFFB8BACD);
            VBD.viewRounded.setEnable(false);
            VBD.tvBigssd.setTextColor(VBD.tvBigssd.getContext().getResources().getColor(R.color.font_level_3));

            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
    }

    /**
     * 获取视图绑定对象，并初始化视图。
     *
     * @param inflater LayoutInflater 对象，用于填充布局
     * @return 布局绑定对象 LayoutAirConditionerModlueBinding
     */
    @Override
    public LayoutAirConditionerModlueBinding getView(LayoutInflater inflater) {
        // This runs from the parent constructor, before this class's field initialisers. Fields
        // with initialisers, such as isOnoff, are assigned only after it returns, so a value set
        // here would not last.
        VBD = LayoutAirConditionerModlueBinding.inflate(inflater);
        return VBD;
    }

    /**
     * 禁用一个RadioGroup中的所有子控件。
     *
     * @param radioGroup 要禁用的RadioGroup对象
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        // Each child is disabled, not the group, so code can still set and clear checks.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * 启用一个RadioGroup中的所有子控件。
     *
     * @param radioGroup 要启用的RadioGroup对象
     */
    public void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * 处理RadioGroup选中项变化的回调方法。
     * 根据选中的RadioButton，更新空调的风速属性，清除另一组风速的选中状态，并通知监听器。
     *
     * @param radioGroup RadioGroup 对象
     * @param checkedId  被选中的RadioButton的ID
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any id other than these four, including -1, leaves wind unchanged and still reaches the
        // send below unless showing is true.
        if (checkedId == R.id.rb_A1) {
            attrs.put("wind", "low");
            // The listener is detached while the other group is cleared, so that group's -1
            // callback does not come back here and send again.
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        } else if (checkedId == R.id.rb_A2) {
            attrs.put("wind", "mid");
            VBD.rgParent2.setOnCheckedChangeListener(null);
            VBD.rgParent2.clearCheck();
            VBD.rgParent2.setOnCheckedChangeListener(this);
        } else if (checkedId == R.id.rb_B1) {
            attrs.put("wind", "hi");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        } else if (checkedId == R.id.rb_B2) {
            attrs.put("wind", "auto");
            VBD.rgParent1.setOnCheckedChangeListener(null);
            VBD.rgParent1.clearCheck();
            VBD.rgParent1.setOnCheckedChangeListener(this);
        }
        if (showing) return;
        mListener.run(mEquipmentModel, attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }

    // 收到事件码 1537 时重新解析设备属性，带地暖模式的空调还会刷新界面
    @Subscribe
    public void onEventBase(EventBase eventBase) {
        // Only code 1537 is handled; every other event is ignored.
        if (eventBase.code == 1537){
            if (mEquipmentModel.getAttr() != null) {
                attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
            } else {
                // With no attributes the map is empty, so updateUI changes no check and redraws
                // temperature and power from the current fields.
                attrs = new HashMap<>();
            }
            // Three-mode units get only the new map; their screen keeps its last state until
            // dealData runs again.
            if (isYk) {
                LogUtils.json("mEquipmentModel_", mEquipmentModel);
                // The callbacks fired by setChecked and clearCheck run inside updateUI, so they
                // all see showing as true.
                showing = true;
                updateUI(); // 解析并更新UI状态
                showing = false;
            }
        }
    }

    /**
     * 销毁空调模块时的回调方法，用于释放资源。
     * 当前实现为空。
     */
    @Override
    public void destory() {
    }
}
