/*
 * Builds the control screen for a network set-top box, where each remote key tap becomes a numeric
 * command code sent to a listener. getView inflates the binding into VBD, which initListener
 * reads, so it must run first. dealData creates the attrs map that onClick writes into, so it must
 * run before any tap. Each tap puts one code under "cmd" in that shared map and hands the map with
 * the model to the listener. It then stores the map on the model as JSON, so the next dealData
 * starts from the last command sent.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutNetBoxModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

/**
 * @ Description  网络机顶盒
 */
public class NetBoxModule extends ABModule<LayoutNetBoxModlueBinding> implements View.OnClickListener {
    private boolean isOnoff = true;
    /**
     * Views whose taps go to onClick; each call to initListener appends the twelve keys to it.
     */
    private List<View> ids = new ArrayList<>();
    /**
     * Dereferenced by getTitle, dealData and onClick; only the three-argument constructor sets it.
     */
    private EquipmentModel mEquipmentModel;
    /**
     * Receives the model and the live attrs map on each tap, the same map object every time.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Null until dealData runs; keys loaded or put earlier stay between taps, and "cmd" holds the
     * latest code.
     */
    private Map<String, Object> attrs;

    public NetBoxModule(LayoutInflater inflater) {
        super(inflater);
    }

    public NetBoxModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    @Override
    public void initListener() {
        ids.add(VBD.linOnoff);
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);
        ids.add(VBD.tvBack);
        ids.add(VBD.tvZy);
        ids.add(VBD.tvCd);
        ids.add(VBD.vUp);
        ids.add(VBD.vLeft);
        ids.add(VBD.vRight);
        ids.add(VBD.vBottom);
        ids.add(VBD.vCenter);
        for (View v : ids
        ) {
            v.setOnClickListener(this);
        }

        // Press feedback for the direction pad: darken on down, clear on up, cancel or outside.
        // Returning false leaves the event unconsumed, so the view still performs its click and
        // onClick runs.
        VBD.vUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        VBD.vLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        VBD.vBottom.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        VBD.vRight.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

        // The centre key uses a drawable rather than the colour but follows the same press and
        // release rule.
        VBD.vCenter.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.drawable.solid_70);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
            }
            return false;
        });

    }

    @Override
    public void dealData() {
        LogUtil.d("NetBoxModule", "----->" + mEquipmentModel.getAttr());
        // With no saved attributes, start from an empty map; otherwise parse the saved JSON so
        // earlier keys are kept and sent again.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public LayoutNetBoxModlueBinding getView(LayoutInflater inflater) {
        // Must run before initListener, which reads the binding stored here.
        VBD = LayoutNetBoxModlueBinding.inflate(inflater);
        return VBD;
    }


    @Override
    public void onClick(View v) {
        // Each key has a fixed numeric code; tapping v_left, for example, leaves "cmd" = 4 in
        // attrs, which the listener then receives.
        switch (v.getId()) {
            case R.id.lin_onoff:
                attrs.put("cmd", 1);
                break;
            case R.id.tv_back:
                attrs.put("cmd", 9);
                break;
            case R.id.tv_cd:
                attrs.put("cmd", 10);
                break;
            case R.id.tv_zy:
                attrs.put("cmd", 11);
                break;
            case R.id.v_up:
                attrs.put("cmd", 2);
                break;
            case R.id.v_bottom:
                attrs.put("cmd", 3);
                break;
            case R.id.v_left:
                attrs.put("cmd", 4);
                break;
            case R.id.v_right:
                attrs.put("cmd", 5);
                break;
            case R.id.v_center:
                attrs.put("cmd", 6);
                break;
            case R.id.voice_more:
                attrs.put("cmd", 7);
                break;
            case R.id.voice_less:
                attrs.put("cmd", 8);
                break;
            case R.id.voice_un:
                // The box's codes (EquipmentConstant.infrared6) have no mute: send nothing rather
                // than the last key again.
                return;
        }
        // The listener gets the map first, and only then is it serialized back onto the model for
        // the next dealData.
        mListener.run(mEquipmentModel, attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }



    @Override
    public void destory() {

    }
}
