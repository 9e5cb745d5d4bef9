/*
 * Shows an RGB light's stored attributes (colour, brightness level, mode) in a colour picker, a
 * seek bar and mode radio buttons, and turns user changes back into attribute maps. Each change
 * builds a map holding only the changed keys. It passes that map with the device model to the
 * listener, then merges it into the model. The module subscribes itself to the picker in
 * initListener and unsubscribes in destory, so onColor only fires between those calls. getView
 * must run first, because it assigns the VBD binding that the other methods use.
 */
package net.drarerio.app.controller.equip;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.App;
import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutRbgModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.RGBInfo;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.CurtainSeekBar;
import net.drarerio.app.widget.rgbselect.ColorObserver;

public class RGBModule extends ABModule<LayoutRbgModlueBinding> implements ColorObserver{


    /**
     * Device whose attribute JSON is read in dealData and updated after every change sent to the
     * listener.
     */
    private EquipmentModel mEquipmentModel;
    /**
     * Receives the model and the changed keys; the one-argument constructor leaves it and the
     * model null.
     */
    private Act2<EquipmentModel, Map<String,Object>> mListener;

    public RGBModule(LayoutInflater inflate) {
        this(inflate,null,null);
    }

    public RGBModule(LayoutInflater inflate,EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String,Object>> mListener) {
        super(inflate);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public void initListener() {
        VBD.csColor.subscribe(this);
        VBD.seekBar.setListener(new CurtainSeekBar.OnchangeListener() {
            @Override
            public void onchange(float ratio) {
                // While dragging only the label changes and nothing is sent; a ratio of 0.37 shows
                // "37%".
                VBD.tvAlpha.setText("亮度" + (int)(ratio * 100) +"%");
            }

            @Override
            public void confirm(float ratio) {
                if (mListener != null){
                    Map<String,Object> attrs = new HashMap<>();
                    // The level is sent as an integer percent string; the cast truncates, so a
                    // ratio of 0.999 becomes "99".
                    attrs.put("level",""+(int)(ratio * 100));
                    mListener.run(mEquipmentModel,attrs);
                    // The stored attr takes the new "level" and keeps its other keys.
                    mEquipmentModel.mergeAttr(attrs);
                }
            }
        });


    }

    @Override
    public void dealData() {
        LogUtil.d("cyvetec","----->" + mEquipmentModel.getAttr());
        // The attribute JSON is parsed into RGBInfo, and Color.rgb combines its three components
        // with full alpha.
        RGBInfo info = GsonUtil.GsonToBean(mEquipmentModel.getAttr(), RGBInfo.class);
        int color = Color.rgb(info.getRed(),info.getGreen(),info.getBlue());
        VBD.csColor.setColor(color);
        VBD.tvAlpha.setText("亮度" + info.getLevel() +"%");
        if (!TextUtils.isEmpty(info.getLevel())){
            // The stored level is a percent string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int alpha = Integer.parseInt(info.getLevel());
            VBD.seekBar.setCurrentRatio(alpha);
        }
        if (info.getMode()!=null){
            // Breath and colorful modes lock the slider and picker and dim the picker to 0.6,
            // while normal only checks its button. An unknown mode checks nothing.
            switch (info.getMode()){
                case "normal"://普通模式
                    VBD.rbPtms.setChecked(true);
                    break;
                case "breath"://呼吸模式
                    VBD.rbHxms.setChecked(true);
                    VBD.seekBar.setMoveEnable(false);
                    VBD.csColor.setEnable(false);
                    VBD.csColor.setAlpha(0.6f);
                    break;
                case "colorful":
                    VBD.rbXcms.setChecked(true);
                    VBD.seekBar.setMoveEnable(false);
                    VBD.csColor.setEnable(false);
                    VBD.csColor.setAlpha(0.6f);
                    break;
            }
        }
        // Installed after the stored mode is checked, so restoring the mode does not send it back
        // to the listener.
        VBD.rgParent.setOnCheckedChangeListener((group, checkedId) -> {
            Map<String,Object> attrs = new HashMap<>();
            if (checkedId == R.id.rb_ptms){
                VBD.csColor.setEnable(true);
                VBD.csColor.setAlpha(1.0f);
                VBD.seekBar.setMoveEnable(true);
                attrs.put("mode","normal");
            }else if (checkedId == R.id.rb_hxms){
                VBD.csColor.setEnable(false);
                VBD.csColor.setAlpha(0.6f);
                // Breath mode shows 255,255,255 as the colour text without moving the picker.
                VBD.tvRgb.setText(App.getContext().getString(R.string.scene_str19, "255", "255", "255"));
                VBD.seekBar.setMoveEnable(false);
                attrs.put("mode","breath");
            }else if (checkedId == R.id.rb_xcms){
                VBD.csColor.setEnable(false);
                VBD.csColor.setAlpha(0.6f);
                VBD.seekBar.setMoveEnable(false);
                attrs.put("mode","colorful");
            }
           // An id other than the three buttons still sends and merges an empty map.
           mListener.run(mEquipmentModel,attrs);
           mEquipmentModel.mergeAttr(attrs);
        });
    }

    @Override
    public void destory() {
        VBD.csColor.unsubscribe(this);
    }

    @Override
    public LayoutRbgModlueBinding getView(LayoutInflater layoutInflater) {
        VBD = LayoutRbgModlueBinding.inflate(layoutInflater);
        return VBD;
    }

    @Override

    public String getTitle() {
        return "RGB调光";
    }

    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        LogUtil.d(TAG,"color="+color + "  fromUser="+fromUser+" shouldPropagate="+shouldPropagate);
        // Masks pick the RGB bytes and drop alpha: 0xFF3366 gives red 255, green 51, blue 102.
        int redValue = (color & 0xff0000) >> 16;
        int greenValue = (color & 0x00ff00) >> 8;
        int blueValue = (color & 0x0000ff);
        VBD.tvRgb.setText(App.getContext().getString(R.string.scene_str19, redValue+"", greenValue+"", blueValue+""));

        // Without shouldPropagate only the colour text changes; nothing is sent or merged.
        if (shouldPropagate){
            Map<String,Object> attrs = new HashMap<>();
            attrs.put("red",""+redValue);
            attrs.put("green",""+greenValue);
            attrs.put("blue",""+blueValue);
            mListener.run(mEquipmentModel,attrs);
            mEquipmentModel.mergeAttr(attrs);
        }
    }
}
