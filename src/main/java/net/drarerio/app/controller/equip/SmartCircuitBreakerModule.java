/*
 * Shows one smart circuit breaker as a panel built from the equipment model's JSON attr string.
 * dealData parses that string into a map and colours the on/off button from its "onoff" entry.
 * updateUI then fills the reading text views from the same JSON, read as a single-phase or
 * three-phase bean according to the model's type. Tapping the on/off button flips the state,
 * writes "open" or "close" into the map, passes the map to the constructor's listener and saves it
 * back to the model as JSON. getView must run first, because every other method works on the
 * binding it stores.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.databinding.LayoutSmartCircuitBreakerModlueBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.CustomButtonModel;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.SingleBreakerBeanModel;
import net.drarerio.app.models.ThreeBreakerBeanModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class SmartCircuitBreakerModule extends ABModule<LayoutSmartCircuitBreakerModlueBinding> {

    /**
     * Attribute map parsed from the model's attr JSON. dealData and updateUI each replace it with
     * a fresh parse, so only entries already saved back to the model survive a refresh.
     */
    private Map<String, Object> attrs;
    /**
     * Set only by the three-argument constructor, and read by getTitle, dealData, updateUI and the
     * tap handler, so those calls need that constructor.
     */
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Starts false. It changes only on a tap, or when dealData finds "onoff" set to "open" or
     * "close".
     */
    private boolean isOn = false;
    private List<View> ids = new ArrayList<>();

    public SmartCircuitBreakerModule(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }

    public SmartCircuitBreakerModule(LayoutInflater mLayoutInflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(mLayoutInflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    private RecyclerViewAdapter<CustomButtonModel> adapter;

    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void initListener() {
        // Example: with isOn false, a tap stores "onoff"="open", shows the main background and
        // sets isOn to true. It then enables each view in ids, reports the map and saves it. This
        // handler reads attrs, so dealData must have run first.
        VBD.linOnoff.setOnClickListener(v -> {
            if (isOn) {
                attrs.put("onoff", "close");
                v.setBackgroundResource(R.drawable.solid_other26_r8);
            } else {
                attrs.put("onoff", "open");
                v.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn = !isOn;
            for (View view : ids) {
                view.setEnabled(isOn);
            }
            // The listener receives the live map before the model's attr string is rewritten from
            // it.
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public void dealData() {

        LogUtils.json("SmartCircuitBreakerModule", mEquipmentModel.getAttr());
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();

        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
        // Any other "onoff" value leaves isOn as it was, which is false on first load.
        if (attrs.containsKey("onoff")) {
            String onoff = attrs.get("onoff").toString();
            if ("close".equals(onoff)) {
                isOn = false;
            } else if ("open".equals(onoff)) {
                isOn = true;
            }
        }

        if (isOn) {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        } else {
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
        updateUI();
    }

    // 更新UI的方法
    private void updateUI() {
        String type = mEquipmentModel.getType();
        if (mEquipmentModel.getAttr() != null) {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        } else {
            attrs = new HashMap<>();
        }
        // 设备类型判断
        if (type.equalsIgnoreCase("smart_circuit_breaker_ty630_1")) {
            VBD.llLine2.setVisibility(View.GONE);
            VBD.llLine3.setVisibility(View.GONE);

            // With no attr string the rows stay hidden, and the text views keep whatever they
            // showed before.
            if (mEquipmentModel.getAttr() == null) return;

            // 将获取的数据集合转换成数据Bean实体
            SingleBreakerBeanModel beanModel = GsonUtil.GsonToBean(mEquipmentModel.getAttr(), SingleBreakerBeanModel.class);
            LogUtils.json("beanModel", beanModel);
            // 获取到Bean实体之后对文本视图进行赋值
            VBD.tvCircuit1.setText("电压：" + getValue(beanModel.getVoltage()) + "V");
            VBD.tvCircuit2.setText("电流：" + getValue(beanModel.getCurrent()) + "A");
            VBD.tvCircuit7.setText("漏电电流：" + getValue(beanModel.getLeak_current()) + "mA");
            VBD.tvCircuit8.setText("有功功率：" + getValue(beanModel.getPower()) + "W");
            VBD.tvCircuit9.setText("频率：" + getValue(beanModel.getFreq()) + "Hz");
            VBD.tvCircuit10.setText("温度：" + getValue(beanModel.getTemp()) + "℃");
            VBD.tvCircuit11.setText("今日用电：" + getValue(beanModel.getEnergy_kwh()) + "KWh");
            VBD.tvCircuit12.setText("故障状态：" + getValue(beanModel.getFault_status()));
        }

        else if (type.equalsIgnoreCase("smart_circuit_breaker_ty630_3")) {

            // For the three-phase type, the line rows keep their layout visibility and phase A, B
            // and C voltage and current are filled first. A type matching neither name changes no
            // view.
            if (mEquipmentModel.getAttr() == null) return;

            // 将获取的数据集合转换成数据Bean实体
            ThreeBreakerBeanModel beanModel = GsonUtil.GsonToBean(mEquipmentModel.getAttr(), ThreeBreakerBeanModel.class);
            LogUtils.json("beanModel", beanModel);
            // 获取到Bean实体之后对文本视图进行赋值
            VBD.tvCircuit1.setText("A相电压：" + getValue(beanModel.getVoltage_a()) + "V");
            VBD.tvCircuit2.setText("A相电流：" + getValue(beanModel.getCurrent_a()) + "A");
            VBD.tvCircuit3.setText("B相电压：" + getValue(beanModel.getVoltage_b()) + "V");
            VBD.tvCircuit4.setText("B相电流：" + getValue(beanModel.getCurrent_b()) + "A");
            VBD.tvCircuit5.setText("C相电压：" + getValue(beanModel.getVoltage_c()) + "V");
            VBD.tvCircuit6.setText("C相电流：" + getValue(beanModel.getCurrent_c()) + "A");

            VBD.tvCircuit7.setText("漏电电流：" + getValue(beanModel.getLeak_current()) + "mA");
            VBD.tvCircuit8.setText("有功功率：" + getValue(beanModel.getPower()) + "W");
            VBD.tvCircuit9.setText("频率：" + getValue(beanModel.getFreq()) + "Hz");
            VBD.tvCircuit10.setText("温度：" + getValue(beanModel.getTemp()) + "℃");
            VBD.tvCircuit11.setText("今日用电：" + getValue(beanModel.getEnergy_kwh()) + "KWh");
            VBD.tvCircuit12.setText("故障状态：" + getValue(beanModel.getFault_status()));
        }


    }

    @Override
    public LayoutSmartCircuitBreakerModlueBinding getView(LayoutInflater mLayoutInflater) {
        VBD = LayoutSmartCircuitBreakerModlueBinding.inflate(mLayoutInflater);
        return VBD;
    }

    @Override
    public void destory() {

    }
    // 收到事件后刷新数据,进行UI更新
    @Subscribe
    public void onEventBase(EventBase eventBase) {
        // Only events with this code trigger a refresh. It redraws the readings but not the on/off
        // background.
        if (eventBase.code == 1537) {
            updateUI();
        }
    }

    // 数据为空时返回"0"
    private String getValue(String  value)
    {
        // Example: a null voltage gives "0", so that row shows 0 with the unit V. A non-null
        // string is returned unchanged.
        if (value == null)
        {
            return "0";
        }
        else
        {
            return value;
        }
    }
}
