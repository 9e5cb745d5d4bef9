/*
 * Shows eight output channels, P1 to P8, each with an on and an off button, and turns a button
 * press into a control command for the device. initListener collects the sixteen button views and
 * routes them all to onClick. onClick picks the channel and state from the clicked id, builds a
 * SequencerModel from them, and passes that model's type and control value to the Act2 callback as
 * a single-entry map along with the device model. dealData parses the device's JSON attributes
 * into attrs, starting from an empty map when the model has no attribute string. Unlike the roller
 * panel, clicks here do not write back to the model.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.adapters.RecyclerViewAdapter;
import net.drarerio.app.databinding.LayoutSequencerModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.SequencerModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class SequencerModule extends ABModule<LayoutSequencerModlueBinding> implements View.OnClickListener {


    private RecyclerViewAdapter<SequencerModel> adapter;
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;//设备控制回调

    public SequencerModule(LayoutInflater inflater) {
        super(inflater);
    }

    public SequencerModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(inflater);
        this.mEquipmentModel = equipmentModel;
        this.mListener = listener;
    }

    @Override
    public String getTitle() {
        // The title is the device's own name rather than a fixed label.
        return mEquipmentModel.getName();
    }

    private boolean isOn = false;

    /**
     * Holds the sixteen buttons in P1-on, P1-off, and so on up to P8-off. The order matters only
     * for registration, since onClick goes by the view's id, not its position.
     */
    private List<View> ids = new ArrayList<>();

    @Override
    public void initListener() {
        ids.add(VBD.p1On);
        ids.add(VBD.p1Off);
        ids.add(VBD.p2On);
        ids.add(VBD.p2Off);
        ids.add(VBD.p3On);
        ids.add(VBD.p3Off);
        ids.add(VBD.p4On);
        ids.add(VBD.p4Off);
        ids.add(VBD.p5On);
        ids.add(VBD.p5Off);
        ids.add(VBD.p6On);
        ids.add(VBD.p6Off);
        ids.add(VBD.p7On);
        ids.add(VBD.p7Off);
        ids.add(VBD.p8On);
        ids.add(VBD.p8Off);
        // One shared listener serves every button. Each binding field corresponds to an R.id case
        // in onClick (p1On to R.id.p1_on), so every registered click matches a case.
        for (View view : ids) {
            view.setOnClickListener(this);
        }
    }

    private Map<String, Object> attrs;
    @Override
    public void dealData() {
        LogUtils.json("SequencerModule",mEquipmentModel.getAttr());
        // A null attribute string skips parsing and starts from an empty map.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }


    @Override
    public LayoutSequencerModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutSequencerModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void onClick(View v) {
        String pinName = null;
        String pin = null;
        String status = null;
        // pinName is the upper-case label, pin the lower-case key, and status is "on" or "off".
        // For example, the P3 off button gives pin "p3", pinName "P3" and status "off".
        switch (v.getId()) {
            case R.id.p1_on:
                pinName = "P1";
                pin = "p1";
                status = "on";
                break;
            case R.id.p1_off:
                pinName = "P1";
                pin = "p1";
                status = "off";
                break;
            case R.id.p2_on:
                pinName = "P2";
                pin = "p2";
                status = "on";
                break;
            case R.id.p2_off:
                pinName = "P2";
                pin = "p2";
                status = "off";
                break;
            case R.id.p3_on:
                pinName = "P3";
                pin = "p3";
                status = "on";
                break;
            case R.id.p3_off:
                pinName = "P3";
                pin = "p3";
                status = "off";
                break;
            case R.id.p4_on:
                pinName = "P4";
                pin = "p4";
                status = "on";
                break;
            case R.id.p4_off:
                pinName = "P4";
                pin = "p4";
                status = "off";
                break;
            case R.id.p5_on:
                pinName = "P5";
                pin = "p5";
                status = "on";
                break;
            case R.id.p5_off:
                pinName = "P5";
                pin = "p5";
                status = "off";
                break;
            case R.id.p6_on:
                pinName = "P6";
                pin = "p6";
                status = "on";
                break;
            case R.id.p6_off:
                pinName = "P6";
                pin = "p6";
                status = "off";
                break;
            case R.id.p7_on:
                pinName = "P7";
                pin = "p7";
                status = "on";
                break;
            case R.id.p7_off:
                pinName = "P7";
                pin = "p7";
                status = "off";
                break;
            case R.id.p8_on:
                pinName = "P8";
                pin = "p8";
                status = "on";
                break;
            case R.id.p8_off:
                pinName = "P8";
                pin = "p8";
                status = "off";
                break;
        }
        Map<String, Object> maps = new HashMap<>();
        // The map sent holds one entry keyed by the model's type with its control value, so each
        // click reports only the pressed channel.
        SequencerModel model = new SequencerModel(pin,pinName,status);
        maps.put(model.getType(), model.getCtrValue());
        mListener.run(mEquipmentModel, maps);
    }

    @Override
    public void destory() {

    }
}
