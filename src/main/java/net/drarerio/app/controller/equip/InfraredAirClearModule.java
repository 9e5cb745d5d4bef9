/*
 * Drives an eight-button panel for one EquipmentModel. Each press writes a fixed code under the
 * "cmd" key of an attribute map, hands the model and map to the listener, then stores the map's
 * string form back on the model. dealData builds that map from the model's attr string. getView
 * inflates the binding that initListener wires, so clicks work only after dealData, getView and
 * initListener have run.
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
import net.drarerio.app.databinding.LayoutInfraredAirClearModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class InfraredAirClearModule extends ABModule<LayoutInfraredAirClearModlueBinding> implements View.OnClickListener {
    private boolean isOn = true;
    private List<View> ids = new ArrayList<>();
    private EquipmentModel mEquipmentModel;
    /**
     * Called with the model and the updated map on every click. Only the three-argument
     * constructor sets it, and that constructor is also the only one that sets mEquipmentModel,
     * which getTitle and dealData read.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Built once by dealData and kept between clicks. Keys other than cmd carry over from the
     * stored attr, and each press overwrites only cmd.
     */
    private Map<String, Object> attrs;

    public InfraredAirClearModule(LayoutInflater inflater) {
        super(inflater);
    }

    public InfraredAirClearModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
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
        // Reads views from VBD, so getView must have inflated the binding first. Every view listed
        // here has a matching case in onClick.
        ids.add(VBD.linOnoff);
        ids.add(VBD.tvAuto);
        ids.add(VBD.tvWindV);
        ids.add(VBD.tvMode);
        ids.add(VBD.tvSetTime);
        ids.add(VBD.tvLight);
        ids.add(VBD.tvStrong);
        ids.add(VBD.tvSmall);

        for (View view : ids) {
            view.setOnClickListener(this);
        }
    }


    @Override
    public void dealData() {
        LogUtils.json("InfraredAirClearModule",mEquipmentModel);
        // A model with no stored attr starts from an empty map instead of converting a string.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public LayoutInfraredAirClearModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutInfraredAirClearModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void onClick(View v) {
        // A press whose id matched no case would leave cmd as the previous press set it, yet still
        // call the listener.
        switch (v.getId()) {
            case R.id.lin_onoff:
                attrs.put("cmd", "1");
                break;
            case R.id.tv_auto:
                attrs.put("cmd", "3");
                break;
            case R.id.tv_wind_v:
                attrs.put("cmd", "4");
                break;
            case R.id.tv_mode:
                attrs.put("cmd", "5");
                break;
            case R.id.tv_set_time:
                attrs.put("cmd", "6");
                break;
            case R.id.tv_light:
                attrs.put("cmd", "7");
                break;
            case R.id.tv_strong:
                attrs.put("cmd", "8");
                break;
            case R.id.tv_small:
                attrs.put("cmd", "2");
                break;
        }
        // The listener runs before setAttr, so it sees the new map while the model still holds the
        // earlier string. For example, pressing tv_mode after tv_auto passes cmd "5" while
        // getAttr() still returns the string saved after the tv_auto press.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
