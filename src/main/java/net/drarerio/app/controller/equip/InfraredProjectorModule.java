/*
 * Maps twelve buttons for one EquipmentModel to codes written under "cmd" in an attribute map,
 * then passes the model and map to the listener and saves the map's string form back with setAttr.
 * The map comes from dealData, which converts the model's attr string or starts empty, so dealData
 * must run before the first click. initListener needs the binding inflated by getView. The map
 * persists between presses, so only cmd changes per click.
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
import net.drarerio.app.databinding.LayoutInfraredProjectorModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class InfraredProjectorModule extends ABModule<LayoutInfraredProjectorModlueBinding> implements View.OnClickListener {
    private boolean isOn = true;
    private List<View> ids = new ArrayList<>();
    private EquipmentModel mEquipmentModel;
    /**
     * Receives the model and the map on every click. Only the three-argument constructor sets it,
     * alongside mEquipmentModel.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    private Map<String, Object> attrs;

    public InfraredProjectorModule(LayoutInflater inflater) {
        super(inflater);
    }

    public InfraredProjectorModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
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
        // Each view added here has a case in onClick. A view added without one would resend
        // whatever cmd the previous press left.
        ids.add(VBD.linOnoff);
        ids.add(VBD.tvMenu);
        ids.add(VBD.tvScale);
        ids.add(VBD.tvBack);
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);
        ids.add(VBD.vUp);
        ids.add(VBD.vLeft);
        ids.add(VBD.vRight);
        ids.add(VBD.vBottom);
        ids.add(VBD.vCenter);

        for (View view : ids) {
            view.setOnClickListener(this);
        }
    }


    @Override
    public void dealData() {
        LogUtils.json("InfraredProjectorModule",mEquipmentModel);
        // With no stored attr the map starts empty, so cmd is the only key after the first press.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public LayoutInfraredProjectorModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutInfraredProjectorModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void onClick(View v) {
        // Each case overwrites the single cmd key, so the map holds only the latest press.
        switch (v.getId()) {
            case R.id.lin_onoff:
                // Stores the Integer 1, while the other cases store strings, so the value type
                // under cmd depends on the last button pressed.
                attrs.put("cmd", 1);
                break;
            case R.id.tv_menu:
                attrs.put("cmd", "10");
                break;
            case R.id.tv_scale:
                attrs.put("cmd", "11");
                break;
            case R.id.tv_back:
                attrs.put("cmd", "12");
                break;
            case R.id.voice_less:
                attrs.put("cmd", "8");
                break;
            case R.id.voice_un:
                attrs.put("cmd", "9");
                break;
            case R.id.voice_more:
                attrs.put("cmd", "7");
                break;
            case R.id.v_up:
                attrs.put("cmd", "2");
                break;
            case R.id.v_bottom:
                attrs.put("cmd", "3");
                break;
            case R.id.v_left:
                attrs.put("cmd", "4");
                break;
            case R.id.v_right:
                attrs.put("cmd", "5");
                break;
            case R.id.v_center:
                attrs.put("cmd", "6");
                break;
        }
        // The listener sees the updated map before the model's attr string is rewritten from it,
        // so getAttr() inside the listener still returns the previous press's string.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
