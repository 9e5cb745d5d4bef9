/*
 * Drives a light panel with two controls: a vertical handle that sets the colortemp value and a
 * seek bar that sets the level value. dealData parses the model's attr JSON and places both
 * controls. The listeners set in initListener relabel the controls while dragging. On release they
 * send a one-entry map through mListener and merge the same map into the model. The handle's value
 * is inverted both ways: colortemp 75 is passed to the handle as 100 - 75 = 25, and a release
 * sends 100 minus the truncated percent of progress.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.videogo.util.Utils;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.databinding.LayoutChangesinTempBinding;
import net.drarerio.app.models.ChangesTempInfo;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.CurtainSeekBar;
import net.drarerio.app.widget.SeekImageView;

public class ChangesInTemperatureModlue extends ABModule<LayoutChangesinTempBinding> {

    private EquipmentModel mEquipmentModel;
    /**
     * Receives the model and the changed keys on each release. When it is null, releases change
     * neither the device nor the model.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;

    public ChangesInTemperatureModlue(LayoutInflater inflater) {
        // Builds a module with no model and no listener, so releases send nothing.
        this(inflater, null, null);
    }

    public ChangesInTemperatureModlue(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public String getTitle() {
        return "冷暖调光";
    }

    @Override
    public void initListener() {
        VBD.ivMove.setListener(new SeekImageView.DistanceListener() {
            @Override
            public void listener(int dy, float progress) {
                // progress runs 0..1 and the label shows |1 - 2*progress| as a percent. For
                // example, 0.25 gives cool 50%, 0.75 gives warm 50%, and 0.5 gives warm 0%.
                if (progress < 0.5) {
                    VBD.tvNuan.setText("冷" + Math.abs(Math.round((1 - progress * 2) * 100)) + "%");
                } else {
                    VBD.tvNuan.setText("暖" + Math.abs(Math.round((1 - progress * 2) * 100)) + "%");
                }
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) VBD.tvNuan.getLayoutParams();
                // The label follows the handle down a 260dp track. At progress 0.5 its top margin
                // is 130dp, in pixels.
                layoutParams.topMargin = (int) (Utils.dip2px(VBD.tvNuan.getContext(), 260) * progress);
                VBD.tvNuan.setLayoutParams(layoutParams);
                // Moves the bottom edge of viewTag by this drag step's dy, so the tag's height
                // follows the handle one step at a time.
                VBD.viewTag.layout(VBD.viewTag.getLeft(), VBD.viewTag.getTop(), VBD.viewTag.getRight(), VBD.viewTag.getBottom() + dy);
            }

            @Override
            public void confirm(float progress) {
                if (mListener != null) {
                    Map map = new HashMap();
                    // The cast truncates before subtracting. progress 0.257 sends colortemp 75.
                    map.put("colortemp", (100 - (int) (progress * 100)) + "");
                    // The listener gets the map before the same map is merged into the model.
                    mListener.run(mEquipmentModel, map);
                    mEquipmentModel.mergeAttr(map);
                }
            }
        });/* 拖动冷暖调光触发的方法 */

        VBD.seekBar.setListener(new CurtainSeekBar.OnchangeListener() {
            @Override
            public void onchange(float progress) {
                // Truncated, so the label tops out at 99% until progress reaches exactly 1.
                VBD.tvKhd.setText("亮度" + (int) (progress * 100) + "%");
            }

            @Override
            public void confirm(float progress) {
                if (mListener != null) {
                    Map map = new HashMap();
                    // A progress of 0.5 sends level 50, passed as the string "50".
                    map.put("level", (int) (progress * 100) + "");
                    mListener.run(mEquipmentModel, map);
                    mEquipmentModel.mergeAttr(map);
                }
            }
        });/* 拖动可滑动调光触发的方法 */

    }

    @Override
    public void dealData() {
        LogUtil.d("cyvetec","----->"+mEquipmentModel.getAttr());
        // The attr JSON becomes a ChangesTempInfo. When GsonToBean returns null, the labels and
        // controls keep what they already show.
        ChangesTempInfo changesTempInfo = GsonUtil.GsonToBean(mEquipmentModel.getAttr(), ChangesTempInfo.class);
        if (changesTempInfo == null) {
            return;
        }
        VBD.tvKhd.setText("亮度" + changesTempInfo.getLevel() + "%");
        VBD.seekBar.setCurrentRatio(changesTempInfo.getLevel());
        // Queued on the handle view so its range and position are set after this method returns.
        // The range, 0 to 260dp in pixels, is set before the current value.
        VBD.ivMove.post(() -> {
            VBD.ivMove.setMinY(0);
            VBD.ivMove.setMaxY(AppUtil.dip2px(260));
            // colortemp is inverted here, so 75 is passed as 25 and 0 as 100.
            VBD.ivMove.setCurrentY(100 - changesTempInfo.getColortemp());
        });
    }

    @Override
    public LayoutChangesinTempBinding getView(LayoutInflater inflater) {
        VBD = LayoutChangesinTempBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }
}
