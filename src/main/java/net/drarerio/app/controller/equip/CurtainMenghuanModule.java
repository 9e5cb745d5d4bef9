/*
 * Drives a curtain panel with an angle slider and open, stop and close radio buttons. Slider
 * ratios from 0 to 1 map to 0 to 180 degrees. Dragging only updates the label, while releasing
 * sends the angle as a string, picks one of three images by angle and overwrites the model's attr.
 * Radio choices send a "cmd" and then save it together with the last stored angle, so after either
 * handler the saved attr holds only "angle" and/or "cmd".
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutCurtainMenghuanModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.CurtainSeekBar;

import org.json.JSONException;
import org.json.JSONObject;

public class CurtainMenghuanModule extends ABModule<LayoutCurtainMenghuanModlueBinding> {

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel,Map<String,Object>> mListener;


    public CurtainMenghuanModule(LayoutInflater inflater) {
        this(inflater,null,null);
    }

    public CurtainMenghuanModule(LayoutInflater inflater,EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public void initListener() {
        VBD.seekBar.setListener(new CurtainSeekBar.OnchangeListener() {
            @Override
            public void onchange(float progress) {
                LogUtil.d(TAG,"progress="+progress);
                // The cast truncates, so a ratio of 0.999 shows 179°, and only exactly 1.0 reaches
                // 180°.
                VBD.angleText.setText((int) (progress * 180) + "°");
            }

            @Override
            public void confirm(float progress) {
                if (mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Uses the same truncation as the label. For example, 0.5 gives 90 and the _90
                    // image, while 0.499 gives 89 and the _0 image.
                    int target = (int) (progress * 180);
                    map.put("angle", target + "");
                    if(target<90){
                        VBD.ivPic.setImageResource(R.mipmap.curtain_mh_0);
                    }else if(target==90){
                        VBD.ivPic.setImageResource(R.mipmap.curtain_mh_90);
                    }else{
                        VBD.ivPic.setImageResource(R.mipmap.curtain_mh_180);
                    }
                    mListener.run(mEquipmentModel, map);
                    // Replaces the whole attr with this map, so the saved "cmd" is cleared.
                    mEquipmentModel.setAttr(GsonUtil.GsonString(map));
                }
            }
        });

        // Unlike confirm, this handler does not check mListener, so it needs the constructor that
        // supplies one. An unmatched id, such as -1 after the group is cleared, sends an empty
        // map.
        VBD.rgParent.setOnCheckedChangeListener((group, checkedId) -> {
            Map<String,Object> map = new HashMap<>();
            if(checkedId==R.id.rb_open){
                map.put("cmd","open");
            }else if(checkedId==R.id.rb_pause){
                map.put("cmd","stop");
            }else if(checkedId==R.id.rb_close){
                map.put("cmd","close");
            }
            mListener.run(mEquipmentModel,map);
            // Runs after the listener, so the map passed to it carries only "cmd"; the angle is
            // added just for the saved copy.
            keepAngle(map);
            mEquipmentModel.setAttr(GsonUtil.GsonString(map));
        });
    }

    /**
     * Copies "angle" from the saved attr JSON into map so that a command does not erase it.
     * Malformed JSON is printed and the map is left as it is.
     */
    private void keepAngle(Map<String,Object> map) {
        String attr = mEquipmentModel.getAttr();
        if (attr == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(attr);
            if (jsonObject.has("angle")) {
                map.put("angle", jsonObject.get("angle"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dealData() {
        LogUtil.d("cyvetec","----->"+mEquipmentModel.getAttr());
        String attr = mEquipmentModel.getAttr();
        int target = 0;
        if (attr != null) {
            try {
                JSONObject jsonObject = new JSONObject(attr);
                // Expects "angle" as a string, as both handlers save it. A missing key throws
                // JSONException, which is caught; target then stays 0 and the image is not
                // changed.
                target = Integer.parseInt((String) jsonObject.get("angle"));
                if(target<90){
                    VBD.ivPic.setImageResource(R.mipmap.curtain_mh_0);
                }else if(target==90){
                    VBD.ivPic.setImageResource(R.mipmap.curtain_mh_90);
                }else{
                    VBD.ivPic.setImageResource(R.mipmap.curtain_mh_180);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Scales degrees to the slider's 0 to 100 range; for example, 90 becomes 50 and 135
        // becomes 75. With no attr, the slider shows 0.
        int process = (int) (target / 180f * 100);
        VBD.seekBar.setCurrentRatio(process);
        VBD.angleText.setText(target + "°");
        LogUtil.i(TAG, "target = " + target);
    }

    @Override
    public String getTitle() {
        return "梦幻帘";
    }

    @Override
    public LayoutCurtainMenghuanModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutCurtainMenghuanModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }
}
