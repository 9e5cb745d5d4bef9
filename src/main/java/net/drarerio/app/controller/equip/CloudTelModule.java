/*
 * Builds a remote-control panel whose buttons each map to a numeric command code. Every click
 * writes that code under "cmd" in the shared attrs map, passes the whole map to the listener and
 * saves it back onto the EquipmentModel as JSON. The model's attr therefore keeps the last command
 * together with any other keys it arrived with. The five direction-pad views also get touch
 * listeners that only change their background while pressed. dealData must run before any click,
 * as it is the only place attrs is assigned.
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
import net.drarerio.app.databinding.LayoutCloudTelModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

public class CloudTelModule extends ABModule<LayoutCloudTelModlueBinding> implements View.OnClickListener{

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel,Map<String,Object>> mListener;

    private boolean isOnoff = true;

    public CloudTelModule(LayoutInflater inflater) {
        super(inflater);
    }

    public CloudTelModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    /**
     * Every clickable view in the panel, including the power view. Unlike the amplifier panel,
     * nothing here is ever disabled.
     */
    private List<View> ids = new ArrayList<>();


    @Override
    public void initListener() {
        // Reads VBD, so the binding from getView must exist first.
        ids.add(VBD.linOnoff);
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);
        ids.add(VBD.tvChannel0);
        ids.add(VBD.tvChannel1);
        ids.add(VBD.tvChannel2);
        ids.add(VBD.tvChannel3);
        ids.add(VBD.tvChannel4);
        ids.add(VBD.tvChannel5);
        ids.add(VBD.tvChannel6);
        ids.add(VBD.tvChannel7);
        ids.add(VBD.tvChannel8);
        ids.add(VBD.tvChannel9);
        ids.add(VBD.tvBack);
        ids.add(VBD.tvZy);
        ids.add(VBD.tvCd);
        ids.add(VBD.tvChannelSetting);
        ids.add(VBD.tvChannelXhy);
        ids.add(VBD.vUp);
        ids.add(VBD.vLeft);
        ids.add(VBD.vRight);
        ids.add(VBD.vBottom);
        ids.add(VBD.vCenter);

        for (View view : ids) {
            view.setOnClickListener(this);
        }

        // Returning false leaves the touch unconsumed, so the view's normal click handling still
        // fires onClick; this listener only draws pressed feedback. ACTION_CANCEL and
        // ACTION_OUTSIDE restore transparency too, so a drag off the view does not leave it
        // highlighted.
        VBD.vUp.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vLeft.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vBottom.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vRight.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        // The centre key uses a drawable for its pressed look, while the four arrows use a colour.
        // All five return to transparent on release.
        VBD.vCenter.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.drawable.solid_70);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
    }

    /**
     * Parsed from the model's attr JSON in dealData, or empty when attr is null. onClick mutates
     * this same map on every press.
     */
    private Map<String, Object> attrs;

    @Override
    public void dealData() {
       LogUtil.d("TelModule","----->"+mEquipmentModel.getAttr());
        // Only parses the stored state. No view is updated from it, since this panel shows no
        // device state.
        if(mEquipmentModel.getAttr()==null){
            attrs = new HashMap<>();
        }else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public String getTitle() {
        return "电视";
    }

    @Override
    public LayoutCloudTelModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutCloudTelModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void onClick(View view) {
        // Each case only overwrites "cmd", so the previous code is replaced, not queued.
        switch (view.getId()){
            case R.id.voice_un:
                this.attrs.put("cmd", 2);
                break;
            case R.id.lin_onoff:
                this.attrs.put("cmd", 1);
                break;
            case R.id.voice_less:
                this.attrs.put("cmd", 9);
                break;
            case R.id.voice_more:
                this.attrs.put("cmd", 8);
                break;
            case R.id.v_up:
                this.attrs.put("cmd", 3);
                break;
            case R.id.v_left:
                this.attrs.put("cmd", 5);
                break;
            case R.id.v_right:
                this.attrs.put("cmd", 6);
                break;
            case R.id.v_bottom:
                this.attrs.put("cmd", 4);
                break;
            case R.id.v_center:
                this.attrs.put("cmd", 7);
                break;

            // Digit keys 0 to 9 map to consecutive codes 15 to 24, so digit n sends n + 15; for
            // example, tv_channel_7 sends 22.
            case R.id.tv_channel_0:
                this.attrs.put("cmd", 15);
                break;
            case R.id.tv_channel_1:
                this.attrs.put("cmd", 16);
                break;
            case R.id.tv_channel_2:
                this.attrs.put("cmd", 17);
                break;
            case R.id.tv_channel_3:
                this.attrs.put("cmd", 18);
                break;
            case R.id.tv_channel_4:
                this.attrs.put("cmd", 19);
                break;
            case R.id.tv_channel_5:
                this.attrs.put("cmd", 20);
                break;
            case R.id.tv_channel_6:
                this.attrs.put("cmd", 21);
                break;
            case R.id.tv_channel_7:
                this.attrs.put("cmd", 22);
                break;
            case R.id.tv_channel_8:
                this.attrs.put("cmd", 23);
                break;
            case R.id.tv_channel_9:
                this.attrs.put("cmd", 24);
                break;
            case R.id.tv_channel_setting:
                this.attrs.put("cmd", 14);
                break;
            case R.id.tv_channel_xhy:
                this.attrs.put("cmd", 11);
                break;
            case R.id.tv_back:
                this.attrs.put("cmd", 10);
                break;
            case R.id.tv_cd:
                this.attrs.put("cmd", 12);
                break;

            case R.id.tv_zy:
                this.attrs.put("cmd", 13);
                break;
        }
        // The listener gets attrs itself rather than a new map, so it sees every key in it, not
        // only "cmd". A click from a view with no matching case still sends, carrying the previous
        // "cmd" if one was set.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
