/*
 * Drives a twelve-button panel for one EquipmentModel. Each press puts a code under "cmd" in a
 * shared attribute map, passes the model and map to the listener, then saves the map's string form
 * on the model via setAttr. dealData must build the map from the model's attr string before any
 * click. getView must inflate the binding before initListener attaches this class to each button.
 * Only the v_ok button carries state between presses, alternating two codes through isOn.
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
import net.drarerio.app.databinding.LayoutInfraredCleanRobotModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class InfraredCleanRobotModule extends ABModule<LayoutInfraredCleanRobotModlueBinding> implements View.OnClickListener {
    /**
     * Tracks only the v_ok toggle. It starts false and lives in this instance, not in the saved
     * attrs, so a new module instance starts again at code "6".
     */
    private boolean isOn = false;
    private List<View> ids = new ArrayList<>();
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Shared by all clicks. Each press replaces cmd and leaves any other keys read from the stored
     * attr untouched.
     */
    private Map<String, Object> attrs;

    public InfraredCleanRobotModule(LayoutInflater inflater) {
        super(inflater);
    }

    public InfraredCleanRobotModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(inflater);
        this.mEquipmentModel = equipmentModel;
        this.mListener = listener;
    }

    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void initListener() {
        // The twelve views come from the binding inflated in getView, and each one has a case in
        // onClick.
        ids.add(VBD.linOnoff);
        ids.add(VBD.tvAuto);
        ids.add(VBD.tvStop);
        ids.add(VBD.tvV);
        ids.add(VBD.tvPre);
        ids.add(VBD.tvBehind);
        ids.add(VBD.tvLeft);
        ids.add(VBD.tvRight);
        ids.add(VBD.vOk);
        ids.add(VBD.tvTimmer);
        ids.add(VBD.tvElectric);
        ids.add(VBD.tvSave);

        for (View view : ids) {
            view.setOnClickListener(this);
        }
    }


    @Override
    public void dealData() {
        LogUtils.json("InfraredCleanRobotModule",mEquipmentModel);
        // A null attr means nothing has been stored yet, so an empty map is used and the first
        // press adds cmd to it.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public LayoutInfraredCleanRobotModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutInfraredCleanRobotModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_onoff:
                attrs.put("cmd", "1");
                break;
            case R.id.tv_auto:
                attrs.put("cmd", "8");
                break;
            case R.id.tv_behind:
                attrs.put("cmd", "3");
                break;
            case R.id.tv_electric:
                attrs.put("cmd", "12");
                break;
            case R.id.tv_left:
                attrs.put("cmd", "4");
                break;
            case R.id.tv_pre:
                attrs.put("cmd", "2");
                break;
            case R.id.tv_right:
                attrs.put("cmd", "5");
                break;
            case R.id.tv_save:
                attrs.put("cmd", "13");
                break;
            case R.id.tv_stop:
                attrs.put("cmd", "9");
                break;
            case R.id.tv_timmer:
                attrs.put("cmd", "11");
                break;
            case R.id.tv_v:
                attrs.put("cmd", "10");
                break;
            // Alternates codes. With isOn false, the first press sends "6" and sets isOn true; the
            // next sends "7" and clears it, so presses go 6, 7, 6 and so on.
            case R.id.v_ok:
                if (!isOn) {
                    attrs.put("cmd", "6");
                    isOn = true;
                } else {
                    attrs.put("cmd", "7");
                    isOn = false;
                }
                break;
        }
        // The listener receives the new cmd before the model's attr string is replaced. The saved
        // string then carries this cmd until the next press.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
