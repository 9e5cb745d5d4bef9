/*
 * Builds a device control panel with a power toggle, three volume buttons (down, mute, up) and six
 * channel buttons. Every handler reports its change to the listener given at construction, then
 * saves the module's full attribute map back onto the EquipmentModel as JSON. The map attrs is
 * read from the model in dealData and shared by every handler, so dealData has to run before any
 * click. While power is off, the volume and channel buttons are disabled.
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
import net.drarerio.app.databinding.LayoutCloudStereoModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;

public class CloudStereoModule  extends ABModule<LayoutCloudStereoModlueBinding> implements View.OnClickListener {

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel,Map<String,Object>> mListener;

    /**
     * Power state taken from the "onoff" attribute. It starts false, so a device with no stored
     * "onoff" shows as off with its buttons disabled.
     */
    private boolean isOn = false;

    public CloudStereoModule(LayoutInflater inflater) {
        super(inflater);
    }

    public CloudStereoModule(LayoutInflater inflater,EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    /**
     * Buttons that follow the power state. initListener fills it, and both dealData and the power
     * handler enable or disable every entry. The power switch itself is not in this list, so it
     * stays clickable while power is off.
     */
    private List<View> ids = new ArrayList<>();



    @Override
    public void initListener() {
        // Reads VBD, so getView must have inflated the binding first.
        ids.add(VBD.voiceLess);
        ids.add(VBD.voiceUn);
        ids.add(VBD.voiceMore);
        ids.add(VBD.channel1);
        ids.add(VBD.channel2);
        ids.add(VBD.channel3);
        ids.add(VBD.channel4);
        ids.add(VBD.channel5);
        ids.add(VBD.channel6);

        for (View view : ids) {
            view.setOnClickListener(this);
        }

        VBD.linOnoff.setOnClickListener(view -> {
            Map<String,Object> map = new HashMap<>();
            // The value sent comes from the state before the flip. When off (isOn false), it sends
            // and stores "open" and switches to the main background. Then isOn becomes true and
            // the buttons are enabled.
            if(isOn){
                map.put("onoff", "close");
                attrs.put("onoff", "close");
                view.setBackgroundResource(R.drawable.solid_other26_r8);
            }else{
                map.put("onoff", "open");
                attrs.put("onoff", "open");
                view.setBackgroundResource(R.drawable.solid_main_r8);
            }
            isOn = !isOn;
            for (View v : ids) {
                v.setEnabled(isOn);
            }
            // The listener receives only the "onoff" change. The model is given the whole attrs
            // map, including any mute, volume or channel keys set earlier.
            mListener.run(mEquipmentModel,map);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    /**
     * Parsed copy of the model's attr JSON, assigned only in dealData. Every handler writes into
     * it and serializes it back, so it stays the module's running view of the device state.
     */
    private Map<String, Object> attrs;

    @Override
    public void dealData() {
        LogUtils.json("StereoModule",mEquipmentModel.getAttr());
        if(mEquipmentModel.getAttr()==null){
            attrs = new HashMap<>();
        }else {
            attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        }

        // Only the exact strings "close" and "open" change isOn. Any other value, or a missing
        // key, leaves the current value in place.
        if(attrs.containsKey("onoff")){
            String onoff = attrs.get("onoff").toString();
            if("close".equals(onoff)){
                isOn=false;
            }else if("open".equals(onoff)){
                isOn = true;
            }
        }

        if(isOn){
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_main_r8);
        }else{
            VBD.linOnoff.setBackgroundResource(R.drawable.solid_other6_r8);
        }
        for (View view : ids) {
            view.setEnabled(isOn);
        }
    }

    @Override
    public String getTitle() {
        return "云协议功放";
    }

    @Override
    public LayoutCloudStereoModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutCloudStereoModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void onClick(View view) {
        // A fresh map is built for each click and holds just the changed key. The default branch
        // sends it empty for a view whose id matches no case.
        Map<String,Object> map = new HashMap<>();
        switch (view.getId()){
            // Mute toggles the stored "mute" value. Without it, mute becomes "on". Any value other
            // than "on" (ignoring case) becomes "on".
            case R.id.voice_un:
                if(attrs.containsKey("mute")){
                    String mute = attrs.get("mute").toString();
                    if(mute.equalsIgnoreCase("on")){
                        map.put("mute","off");
                        this.attrs.put("mute", "off");
                    }else{
                        map.put("mute","on");
                        this.attrs.put("mute", "on");
                    }
                }else{
                    map.put("mute","on");
                    this.attrs.put("mute", "on");
                }
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            // Volume buttons send a direction rather than a level, so "volume" in attrs only
            // records the last direction pressed.
            case R.id.voice_less:
                map.put("volume", "down");
                this.attrs.put("volume", "down");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            case R.id.voice_more:
                map.put("volume", "up");
                this.attrs.put("volume", "up");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            // Each channel button sends a key equal to its own value; for example, channel_3 sends
            // passageway_3=passageway_3. Keys for different channels pile up in attrs, since none
            // is removed when another channel is chosen.
            case R.id.channel_1:
                map.put("passageway_1", "passageway_1");
                this.attrs.put("passageway_1", "passageway_1");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            case R.id.channel_2:
                map.put("passageway_2", "passageway_2");
                this.attrs.put("passageway_2", "passageway_2");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            case R.id.channel_3:
                map.put("passageway_3", "passageway_3");
                this.attrs.put("passageway_3", "passageway_3");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            case R.id.channel_4:
                map.put("passageway_4", "passageway_4");
                this.attrs.put("passageway_4", "passageway_4");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            case R.id.channel_5:
                map.put("passageway_5", "passageway_5");
                this.attrs.put("passageway_5", "passageway_5");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            case R.id.channel_6:
                map.put("passageway_6", "passageway_6");
                this.attrs.put("passageway_6", "passageway_6");
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                break;
            default:
                mListener.run(mEquipmentModel,map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        }
    }
}
