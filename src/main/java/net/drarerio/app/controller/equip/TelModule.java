/*
 * Shows a TV remote panel in which each button writes a fixed integer under "cmd" in an attribute
 * map parsed from the equipment model's JSON attr string. After each press the map goes to the
 * constructor's listener and is stored back to the model as JSON. The four arrow keys and the
 * centre key also get touch listeners that only tint their background while pressed. There is no
 * on/off state handling; the on/off button is just one more command. dealData must run before the
 * first press, because onClick writes into the map it builds.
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
import net.drarerio.app.databinding.LayoutTelModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

public class TelModule extends ABModule<LayoutTelModlueBinding> implements View.OnClickListener {

    private Map<String, Object> attrs;
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    private boolean isOnoff = true;
    /**
     * Every button that sends a command, including the on/off switch. All of them share the single
     * onClick handler below.
     */
    private List<View> ids = new ArrayList<>();


    public TelModule(LayoutInflater mLayoutInflater) {
        super(mLayoutInflater);
    }


    public TelModule(LayoutInflater mLayoutInflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(mLayoutInflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public void initListener() {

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
        // 给上下左右及中间按钮加上Touch监听触摸
        VBD.vUp.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });

        VBD.vLeft.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });

        VBD.vBottom.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });

        VBD.vRight.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.color.black1A);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });

        // The centre key uses a drawable for its pressed tint, unlike the colour resource used by
        // the four arrow keys.
        VBD.vCenter.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    v.setBackgroundResource(R.drawable.solid_70);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    v.setBackgroundResource(android.R.color.transparent);
                    break;
            }
            return false;
        });


    }

    @Override
    public void dealData() {
        LogUtil.d("TelModule","----->"+mEquipmentModel.getAttr());
        // Only the map is prepared. No view's state or enabled flag depends on the stored
        // attributes.
        if (mEquipmentModel.getAttr() == null) {
            attrs = new HashMap<>();
        } else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }
    }

    @Override
    public LayoutTelModlueBinding getView(LayoutInflater mLayoutInflater) {
        VBD = LayoutTelModlueBinding.inflate(mLayoutInflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public String getTitle() {
        // A fixed title, so unlike the other members it does not read mEquipmentModel.
        return "电视";
    }

    @Override
    public void onClick(View v) {
        // Each case overwrites "cmd". Any other keys already in the map from the stored JSON are
        // sent along unchanged.
        switch (v.getId()) {
            case R.id.lin_onoff://开关
                attrs.put("cmd", 1);
                break;
            case R.id.voice_un://静音
                attrs.put("cmd", 2);
                break;
            case R.id.voice_more://加
                attrs.put("cmd", 8);
                break;
            case R.id.voice_less://减
                attrs.put("cmd", 9);
                break;
            // The arrow and centre keys use 3 to 7 in the order up, down, left, right, centre,
            // which differs from the order of these cases.
            case R.id.v_up://上键
                attrs.put("cmd", 3);
                break;
            case R.id.v_left://左键
                attrs.put("cmd", 5);
                break;
            case R.id.v_bottom://下键
                attrs.put("cmd", 4);
                break;
            case R.id.v_right://右键
                attrs.put("cmd", 6);
                break;
            case R.id.v_center://中间键
                attrs.put("cmd", 7);
                break;
            // The channel digits 0 to 9 map to 15 to 24, the digit plus 15. Example: tapping
            // tv_channel_3 puts 18.
            case R.id.tv_channel_0:
                attrs.put("cmd", 15);
                break;
            case R.id.tv_channel_1:
                attrs.put("cmd", 16);
                break;
            case R.id.tv_channel_2:
                attrs.put("cmd", 17);
                break;
            case R.id.tv_channel_3:
                attrs.put("cmd", 18);
                break;
            case R.id.tv_channel_4:
                attrs.put("cmd", 19);
                break;
            case R.id.tv_channel_5:
                attrs.put("cmd", 20);
                break;
            case R.id.tv_channel_6:
                attrs.put("cmd", 21);
                break;
            case R.id.tv_channel_7:
                attrs.put("cmd", 22);
                break;
            case R.id.tv_channel_8:
                attrs.put("cmd", 23);
                break;
            case R.id.tv_channel_9:
                attrs.put("cmd", 24);
                break;
            // The remaining buttons fill 10 to 14. Together with 1, 2, 8 and 9 above and the
            // channel digits, each command number from 1 to 24 is used exactly once.
            case R.id.tv_back:
                attrs.put("cmd", 10);
                break;
            case R.id.tv_zy:
                attrs.put("cmd", 13);
                break;
            case R.id.tv_cd:
                attrs.put("cmd", 12);
                break;
            case R.id.tv_channel_setting:
                attrs.put("cmd", 14);
                break;
            case R.id.tv_channel_xhy:
                attrs.put("cmd", 11);
                break;

        }
        // The listener sees the updated map before the model's attr string is rewritten from it.
        mListener.run(mEquipmentModel, attrs);
        mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
    }
}
