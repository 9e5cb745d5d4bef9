/*
 * Drives a curtain control panel. It reads the device's JSON attribute string into a map and
 * restores the slider position and the open/stop/close radio selection from it. Each user change
 * goes through the Act2 callback as a small map holding only the changed key. The change is also
 * merged into the shared attrs map, which is written back to the model as JSON so later reads see
 * the latest state. attrs is assigned in dealData, so confirming a slider move expects dealData to
 * have run first.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutRollerModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.SeekImageView;

public class RollerModule extends ABModule<LayoutRollerModlueBinding>{


    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>>   mListener;//设备控制回调

    public RollerModule(LayoutInflater inflater) {
        this(inflater,null,null);
    }
    public RollerModule(LayoutInflater inflater,EquipmentModel mEquipmentModel,Act2<EquipmentModel, Map<String, Object>> listener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = listener;
    }

    @Override
    public String getTitle() {
        // The test matches when the model's type is a substring of the literal, not the other way
        // round, so "curtain_kaihe" or "kaihe" both give the first title; a type matching none of
        // the three returns null.
        if ("curtain_kaihe".contains(mEquipmentModel.getType())) {
            return "开合帘";
        } else if ("curtain_chuizhi".contains(mEquipmentModel.getType())) {
            return "垂直帘";
        } else if ("curtain_juanlian".contains(mEquipmentModel.getType())) {
            return "卷帘";
        }
        return null;
    }

    @Override
    public void initListener() {
        VBD.ivMove.setListener(new SeekImageView.DistanceListener() {

            @Override
            public void listener(final int distance, float progress) {
                VBD.ivPlease.layout(VBD.ivPlease.getLeft(), VBD.ivPlease.getTop(), VBD.ivPlease.getRight(), VBD.ivPlease.getBottom() + distance);
                LogUtil.i("cyvetec", progress + "");
                // Opening is the inverse of slider progress with the fraction truncated: progress
                // 0.256 gives (int) 25.6 = 25, shown as 75%.
                VBD.tvAlpha.setText("开合度" + (100 - (int) (progress * 100)) + "%");
            }

            @Override
            public void confirm(float progress) {

                // Uses the same conversion as the live label and sends the level as a string, e.g.
                // "75". Only the changed level goes to the callback, while the full attrs map,
                // which may also hold cmd, is serialised back into the model.
                if (mListener != null) {
                    int level = 100 - (int) (progress * 100);
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("level", level+"");
                    attrs.put("level", level+"");
                    mListener.run(mEquipmentModel, maps);
                    mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                }
            }
        });
    }

    private Map<String, Object> attrs;
    @Override
    public void dealData() {
        LogUtil.d("cyvetec","----->"+mEquipmentModel.getAttr());
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if (attrs != null) {
            // Deferred through post onto the UI thread queue, so the slider position is set after
            // the current binding work rather than during it.
            VBD.ivMove.post(new Runnable() {
                @Override
                public void run() {
                    // Without a "level" entry nothing is restored; a present entry must parse as an int.
                    Object levelValue = attrs.get("level");
                    if (levelValue == null) {
                        return;
                    }
                    int level = Integer.parseInt(levelValue.toString());
                    VBD.tvAlpha.setText("开合度" + level + "%");
                    // The label shows the raw stored level, but the slider value is clamped: a
                    // stored 120 shows 120% while setCurrentY gets 0, and a stored 30 gives
                    // setCurrentY(70).
                    if (level > 100) {
                        level = 100;
                    }
                    VBD.ivMove.setCurrentY(100 - level);
                }
            });
            // The radio state is restored before the change listener is attached below, so these
            // setChecked calls do not send commands back to the device.
            Object cmd = attrs.get("cmd");
            if(cmd !=null ){
                switch (cmd.toString()){
                    case"open":
                        VBD.rbOpen.setChecked(true);
                        break;
                    case"stop":
                        VBD.rbPause.setChecked(true);
                        break;
                    case"close":
                        VBD.rbClose.setChecked(true);
                        break;
                }
            }
        }

        // Falls back to an empty map when parsing gave null, so both handlers can always put into
        // attrs.
        if (attrs == null) {
            attrs = new HashMap<>();
        }
        VBD.rgParent.setOnCheckedChangeListener((group, checkedId) -> {
            Map<String, Object> maps = new HashMap<>();
            if (checkedId == R.id.rb_open) {
                maps.put("cmd", "open");
                attrs.put("cmd","open");
            } else if (checkedId == R.id.rb_pause) {
                maps.put("cmd", "stop");
                attrs.put("cmd","stop");
            } else if (checkedId == R.id.rb_close) {
                maps.put("cmd", "close");
                attrs.put("cmd","close");
            }
            // An id other than the three buttons leaves maps empty, and the callback is still
            // called with it.
            mListener.run(mEquipmentModel, maps);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });
    }

    @Override
    public LayoutRollerModlueBinding getView(LayoutInflater inflater) {
        // Keeps the binding in VBD, which the listener and data methods read.
        VBD = LayoutRollerModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

}
