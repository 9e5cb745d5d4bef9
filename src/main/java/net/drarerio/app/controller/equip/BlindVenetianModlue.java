/*
 * Drives a venetian blind panel with three controls: a draggable handle for how far the blind is
 * open, open/stop/close buttons, and a seek bar for slat angle from 0 to 180 degrees. dealData
 * parses the model's JSON attributes into attrs and places the controls. Each confirmed change
 * then sends mListener a map holding only the changed key, while the full attrs map is saved back
 * to the model as JSON. dealData must load attrs before any handler runs.
 */
package net.drarerio.app.controller.equip;

import android.text.TextUtils;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutBlindVenetianModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.CurtainSeekBar;
import net.drarerio.app.widget.SeekImageView;

public class BlindVenetianModlue extends ABModule<LayoutBlindVenetianModlueBinding> {

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Full state (level, angle, cmd) saved to the model after each change; null until dealData.
     */
    private Map<String, Object> attrs;

    /**
     * Passes null for the model and listener; the handlers skip reporting when mListener is null.
     */
    public BlindVenetianModlue(LayoutInflater inflaterIn) {
        this(inflaterIn, null, null);
    }
    public BlindVenetianModlue(LayoutInflater inflaterIn, EquipmentModel model, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflaterIn);
        this.mEquipmentModel = model;
        this.mListener = mListener;
    }

    @Override
    public void initListener() {
        VBD.ivMove.setListener(new SeekImageView.DistanceListener() {
            // progress is the fraction moved down the track. Openness is shown inverted, so
            // progress 0.25 shows 75%.
            @Override
            public void listener(int dy, float progress) {
                // Extends the shade image's bottom by the drag distance so it follows the handle.
                VBD.ivPlease.layout(
                        VBD.ivPlease.getLeft(),
                        VBD.ivPlease.getTop(),
                        VBD.ivPlease.getRight(),
                        VBD.ivPlease.getBottom() + dy
                );
                LogUtil.i("cyvetec", "" + progress);
                VBD.tvKhd.setText("开合度" + (100 - (int) (progress * 100)) + "%");
            }

            @Override
            public void confirm(float progress) {
                // Only the released position is reported; dragging updates just the view and the
                // label.
                if (mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    // Same inversion as the drag preview. progress 0.3 sends level "70".
                    int level = 100 - (int) (progress * 100);
                    map.put("level",""+level);
                    attrs.put("level",""+level);
                    mListener.run(mEquipmentModel, map);
                    mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                }
            }
        });
        // Any other id, such as the cleared state, sends an empty map.
        VBD.rgParent.setOnCheckedChangeListener((radioGroup, id) -> {
            Map<String, Object> map = new HashMap<>();
            if (id==R.id.rb_open){
                map.put("cmd","open");
                attrs.put("cmd","open");
            }else if (id==R.id.rb_pause){
                map.put("cmd","stop");
                attrs.put("cmd","stop");
            }else if (id==R.id.rb_close){
                map.put("cmd","close");
                attrs.put("cmd","close");
            }
            if (mListener != null) {
                mListener.run(mEquipmentModel, map);
                mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
            }
        });
        VBD.seekBar.setListener(new CurtainSeekBar.OnchangeListener() {
            @Override
            public void onchange(float ratio) {
                // A ratio from 0 to 1 maps to 0 to 180 degrees, truncated: 0.5 shows 90°, 0.333
                // shows 59°.
                int angle = (int) (ratio * 180);
                VBD.tvRatio.setText(angle + "°");
            }

            @Override
            public void confirm(float ratio) {
                if (mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    int angle = (int) (ratio * 180);
                    map.put("angle", ""+angle);
                    attrs.put("angle",""+angle);
                    mListener.run(mEquipmentModel, map);
                    mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                }
            }
        });
    }

    @Override
    public void dealData() {
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if (attrs == null) {
            attrs = new HashMap<>();
        }
        LogUtil.d(TAG,"json="+attrs);
        if (attrs!=null){
            // Posted to run later on the UI thread, so it runs after the 100% label set at the end
            // of dealData and overrides it when "level" is present.
            VBD.ivMove.post(new Runnable() {
                @Override
                public void run() {
                    if (attrs.containsKey("level")) {
                        int level = Integer.parseInt(attrs.get("level").toString());
                        VBD.tvKhd.setText("开合度" + level + "%");
                        // The label shows the stored level unclamped, but the handle position is
                        // capped at 100. setCurrentY takes the inverted value, so level 70 places
                        // it at 30.
                        if (level>100){
                            level = 100;
                        }
                        VBD.ivMove.setCurrentY(100- level);
                    }

                    if (attrs.containsKey("angle")) {
                        String angle = (String) attrs.get("angle");
                        // An empty value or "0.0" is read as 0, so parseInt gets plain digits for
                        // these cases.
                        angle = TextUtils.isEmpty(angle)||TextUtils.equals("0.0",angle)?"0":angle;
                        int intAngle= Integer.parseInt(angle);
                        intAngle = Math.min(intAngle,180);
                        VBD.tvRatio.setText(intAngle + "°");
                        // Converts degrees to a percentage of the bar: 90 degrees gives 50.
                        VBD.seekBar.setCurrentRatio((int) (intAngle / 180.0f * 100));
                    }
                }
            });

            // A missing or null cmd leaves all three buttons as they are.
            if (attrs.get("cmd")!=null){
                String cmd = attrs.get("cmd").toString();
                switch (cmd) {
                    case "close":
                        VBD.rbClose.setChecked(true);
                        break;
                    case "stop":
                        VBD.rbPause.setChecked(true);
                        break;
                    case "open":
                        VBD.rbOpen.setChecked(true);
                        break;
                }
            }

        }

        // Default label; when "level" exists, the posted runnable replaces it afterwards.
        VBD.tvKhd.setText("开合度" + 100 + "%");
    }

    @Override
    public LayoutBlindVenetianModlueBinding getView(LayoutInflater layoutInflater) {
        VBD = LayoutBlindVenetianModlueBinding.inflate(layoutInflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public String getTitle() {
        return "百叶帘";
    }
}
