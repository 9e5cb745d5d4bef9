/*
 * Drives a set-top-box remote panel in which each of 24 buttons sends a numeric command code.
 * initListener puts one shared click handler on every button and adds press shading to the five
 * direction-pad views. dealData loads the model's attributes into attrs, and onClick stores the
 * code under cmd, passes the model and map to the listener and writes the map back as JSON. Each
 * press overwrites cmd, so only the latest code is kept. dealData has to run before the first
 * press, since onClick writes into attrs.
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
import net.drarerio.app.databinding.LayoutJdhModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

public class JdhModule extends ABModule<LayoutJdhModlueBinding> implements View.OnClickListener {

    private boolean isOnoff=true;
    /**
     * Every view that gets the shared click handler; each one has a case in onClick.
     */
    private List<View> ids=new ArrayList<>();
    private EquipmentModel mEquipmentModel;
    /**
     * Receives the model and attrs on each press, before the map is stored back into the model.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    private Map<String, Object> attrs;

    public JdhModule(LayoutInflater from) {
        super(from);
    }

    public JdhModule(LayoutInflater from, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(from);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = listener;
    }

    @Override
    public void destory() {

    }

    @Override
    public String getTitle() {
        return "机顶盒";
    }

    @Override
    public LayoutJdhModlueBinding getView(LayoutInflater from) {
        VBD = LayoutJdhModlueBinding.inflate(from);
        return VBD;
    }

    @Override
    public void initListener() {
        ids.add(VBD.linOnoff);//开关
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
        ids.add(VBD.tvCd);//菜单
        ids.add(VBD.tvZy);//主页
        ids.add(VBD.tvChannelPre);
        ids.add(VBD.tvChannelNext);
        ids.add(VBD.vUp);
        ids.add(VBD.vLeft);
        ids.add(VBD.vRight);
        ids.add(VBD.vBottom);
        ids.add(VBD.vCenter);
        // All buttons share one handler, and onClick tells them apart by view id.
        for (View view : ids) {
            view.setOnClickListener(this);
        }
        // Returns false so the touch is not consumed and the click listener still fires after the
        // shading changes.
        VBD.vUp.setOnTouchListener((view,event)->{
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    view.setBackgroundResource(R.color.black1A);
                    break;
                // Up, cancel and outside all clear the shading, so the pad does not stay dark
                // after a finger slides off the view.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    view.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });
        VBD.vLeft.setOnTouchListener((view,event)->{
            switch (event.getAction()){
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
        VBD.vBottom.setOnTouchListener((view,event)->{
            switch (event.getAction()){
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
        VBD.vRight.setOnTouchListener((view,event)->{
            switch (event.getAction()){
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
        VBD.vCenter.setOnTouchListener((view,event)->{
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // The center key uses a drawable for its pressed look, while the four arrows
                    // use a plain colour.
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

    @Override
    public void dealData() {
        LogUtil.d("TelModule","----->"+mEquipmentModel.getAttr());
        // A null attr string gives an empty map. Otherwise the parsed map keeps any existing keys,
        // including the last cmd sent.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public void onClick(View view) {
        // Codes run 1 to 24: lin_onoff 1, voice_un 2, the pad's up, bottom, left, right and center
        // 3 to 7, voice_more 8, voice_less 9, tv_back 10, tv_zy 11, tv_cd 12, channel pre 13 and
        // next 14. Digit keys map to d + 15, so tv_channel_7 sends 22.
        switch (view.getId()) {
            case R.id.lin_onoff:
                attrs.put("cmd",1);
                break;
            case R.id.voice_un:
                attrs.put("cmd",2);
                break;
            case R.id.v_up:
                attrs.put("cmd",3);
                break;
            case R.id.v_bottom:
                attrs.put("cmd",4);
                break;
            case R.id.v_left:
                attrs.put("cmd",5);
                break;
            case R.id.v_right:
                attrs.put("cmd",6);
                break;
            case R.id.v_center:
                attrs.put("cmd",7);
                break;
            case R.id.voice_more:
                attrs.put("cmd",8);
                break;
            case R.id.voice_less:
                attrs.put("cmd",9);
                break;
            case R.id.tv_back:
                attrs.put("cmd",10);
                break;
            case R.id.tv_zy:
                attrs.put("cmd",11);
                break;
            case R.id.tv_cd:
                attrs.put("cmd",12);
                break;
            case R.id.tv_channel_pre:
                attrs.put("cmd",13);
                break;
            case R.id.tv_channel_next:
                attrs.put("cmd",14);
                break;
            case R.id.tv_channel_0:
                attrs.put("cmd",15);
                break;
            case R.id.tv_channel_1:
                attrs.put("cmd",16);
                break;
            case R.id.tv_channel_2:
                attrs.put("cmd",17);
                break;
            case R.id.tv_channel_3:
                attrs.put("cmd",18);
                break;
            case R.id.tv_channel_4:
                attrs.put("cmd",19);
                break;
            case R.id.tv_channel_5:
                attrs.put("cmd",20);
                break;
            case R.id.tv_channel_6:
                attrs.put("cmd",21);
                break;
            case R.id.tv_channel_7:
                attrs.put("cmd",22);
                break;
            case R.id.tv_channel_8:
                attrs.put("cmd",23);
                break;
            case R.id.tv_channel_9:
                attrs.put("cmd",24);
                break;
        }
        // The whole map is sent, so every key loaded in dealData goes out with each command.
        mListener.run(mEquipmentModel,attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
