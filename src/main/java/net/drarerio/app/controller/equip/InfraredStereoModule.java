/*
 * Sends a code under "cmd" for each of ten buttons on one EquipmentModel. onClick writes the code
 * into the attribute map, calls the listener with the model and map, then stores the map's string
 * form on the model. The buttons and codes match the projector panel without tv_scale and tv_back.
 * dealData must fill the map before clicks, and getView must inflate the binding before
 * initListener runs.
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
import net.drarerio.app.databinding.LayoutInfraredStereoModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class InfraredStereoModule extends ABModule<LayoutInfraredStereoModlueBinding> implements View.OnClickListener {
    private boolean isOn = true;
    private List<View> ids = new ArrayList<>();
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Filled by dealData and reused by every click, so keys other than cmd from the stored attr
     * persist.
     */
    private Map<String, Object> attrs;

    public InfraredStereoModule(LayoutInflater inflater) {
        super(inflater);
    }

    public InfraredStereoModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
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
        // The ten views come from VBD, which getView assigns. Each has a case in onClick.
        ids.add(VBD.linOnoff);
        ids.add(VBD.tvMenu);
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
        // Logs the raw attr string before the null check, so it runs even when nothing is stored.
        LogUtils.json("InfraredStereoModule",mEquipmentModel.getAttr());
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public LayoutInfraredStereoModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutInfraredStereoModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_onoff:
                // Puts the Integer 1 while the other cases put strings, so the saved attr string
                // differs in value type after this press.
                attrs.put("cmd", 1);
                break;
            case R.id.tv_menu:
                attrs.put("cmd", "10");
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
        // The listener runs with the new cmd first; setAttr then replaces the model's string, so
        // the next dealData call would read this press's cmd.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
