/*
 * Shows a light's colour temperature and brightness as two vertical drag sliders, and reports each
 * finished drag to the listener given to the constructor. dealData parses the model's JSON attr
 * into attrs and places both sliders from it. Each confirm handler writes its value into attrs,
 * stores the whole map back in the model as JSON, and then calls the listener. The Otto subscriber
 * redraws labels and thumbs when event code 1537 arrives. It uses the level and colortemp fields
 * to skip values that are already shown.
 */
package net.drarerio.app.controller.equip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutDaliModlueBinding;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.SeekImageView;

public class DaliModule extends ABModule<LayoutDaliModlueBinding> {


    /**
     * Sets the starting visibility of the colour-temperature slider. Whenever the stored
     * attributes parse, dealData overrides it by checking for a colortemp key.
     */
    private final boolean showTemp;
    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Filled in dealData and rebuilt on each 1537 event. The confirm handlers serialize all of it
     * back to the model, so keys this module never touches are kept.
     */
    private Map<String, Object> attrs;

    public DaliModule(LayoutInflater inflater, EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> listener, boolean showTemp) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = listener;
        this.showTemp = showTemp;
    }

    @Override
    public String getTitle() {
        return mEquipmentModel.getName();
    }

    /**
     * Last brightness and colour temperature drawn. onEventBase compares incoming values against
     * these and skips the redraw when they match.
     */
    private int level = 0;
    private int colortemp = 0;

    @Override
    public void initListener() {
        VBD.ivMoveColor.setListener(new SeekImageView.DistanceListener() {
            @Override
            public void listener(int dy, float progress) {
                // Stretches the fill by the drag delta. Only its bottom edge moves, so the top
                // stays anchored.
                VBD.ivPlease.layout(VBD.ivPlease.getLeft(), VBD.ivPlease.getTop(),
                        VBD.ivPlease.getRight(), VBD.ivPlease.getBottom() + dy);
                LogUtil.i("cyvetec_color_h", "" + dy);
                // Maps slider fraction progress (0 at top, 1 at bottom) to 2700–6500K in 38K steps.
                // progress=0 gives 6500K, progress=0.5 gives 50*38+2700 = 4600K, progress=1 gives
                // 2700K.
                VBD.tvSewen.setText((100 - (int) (progress * 100)) * 38 + 2700 + "K");
            }

            @Override
            public void confirm(float progress) {
                LogUtil.i("cyvetec_color2", "" + progress);
                if (mListener != null) {
                    // Uses the same mapping as the label, so the value sent matches what was
                    // shown. It is stored as a string.
                    attrs.put("colortemp", (100 - (int) (progress * 100)) * 38 + 2700 + "");
                    mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                    mListener.run(mEquipmentModel, attrs);
                }
            }
        });

        VBD.ivMoveLight.setListener(new SeekImageView.DistanceListener() {
            @Override
            public void listener(int dy, float progress) {
                // The brightness fill's bottom is set from progress over the 280dp track, not by
                // the drag delta as the colour fill is.
                VBD.ivPlease2.layout(VBD.ivPlease2.getLeft(), VBD.ivPlease2.getTop(),
                        VBD.ivPlease2.getRight(), AppUtil.dip2px(280 * progress));
                LogUtil.i("cyvetec_light_h_" + progress, dy + "");
                VBD.vlP.setBackgroundResource(R.color.other5);
                // Top of the track is 100%. progress=0.25 gives 75%.
                VBD.tvAlpha.setText("亮度" + (100 - ((int) (progress * 100))) + "%");
            }

            @Override
            public void confirm(float progress) {
                if (mListener != null) {
                    LogUtil.i("cyvetec_light_h_2", "" + progress);
                    // Stored as a string, like the colour temperature. Progress 0.5 sends "50".
                    attrs.put("level", "" + (100 - (int) (progress * 100)));
                    mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                    mListener.run(mEquipmentModel, attrs);
                }
            }

        });
    }


    @Override
    public void dealData() {
        if (showTemp) {
            VBD.colorTempSeekbar.setVisibility(View.VISIBLE);

        } else {
            VBD.colorTempSeekbar.setVisibility(View.GONE);
        }
        LogUtil.d("cyvetec_color3", "----->" + mEquipmentModel.getAttr());
        Map maps = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        // If parsing gives null, attrs is still an empty map that the confirm handlers can write
        // into, but neither slider is positioned from stored values.
        attrs = maps != null ? maps : new HashMap<String, Object>();
        if (maps != null) {
            if (maps.containsKey("colortemp")) {
                VBD.colorTempSeekbar.setVisibility(View.VISIBLE);

            } else {
                VBD.colorTempSeekbar.setVisibility(View.GONE);

            }
            // Queued with post so the track limits and thumb are set on the UI thread after this
            // call returns. Both tracks span 280dp, matching the fill height the drag handlers
            // use.
            VBD.ivMoveColor.post(new Runnable() {
                @Override
                public void run() {
                    VBD.ivMoveColor.setMinY(0);
                    VBD.ivMoveColor.setMaxY(AppUtil.dip2px(280));
                    Object colortemp1 = attrs.get("colortemp");
                    if (colortemp1 != null) {

                        String point = colortemp1.toString();
                        LogUtil.e(TAG, "tempStr=" + point);
                        // A value such as "4600.0" is cut to "4600" before parsing.
                        if (point.contains(".")) {
                            String[] split = point.split("[.]");
                            point = split[0];
                        }
                        colortemp = Integer.parseInt(point);
                        // Clamped to the slider's 2700–6500K range, so a stored 7000 shows as
                        // 6500K.
                        if (colortemp > 6500) {
                            colortemp = 6500;
                        }
                        if (colortemp < 2700) {
                            colortemp = 2700;
                        }
                        VBD.tvSewen.setText(colortemp + "K");
                        // Reverses the drag mapping in 38K steps with integer division: 4600K
                        // gives 100-50 = 50, 4000K gives 100-34 = 66, and 6500K puts the thumb at
                        // 0, the top.
                        VBD.ivMoveColor.setCurrentY(100 - (colortemp - 2700) / 38);
                    }

                }
            });

            VBD.ivMoveLight.post(new Runnable() {
                @Override
                public void run() {
                    VBD.ivMoveLight.setMinY(0);
                    VBD.ivMoveLight.setMaxY(AppUtil.dip2px(280));

                    // Any fractional part is dropped before parseInt.
                    if (attrs.get("level") == null) {
                        return;
                    }
                    String point = attrs.get("level").toString();
                    if (TextUtils.equals(point, "0.0")) {
                        point = "0";
                    }
                    level = Integer.parseInt(point.split("[.]")[0]);
                    // Only the upper bound is clamped, so a stored 120 shows as 100%.
                    if (level > 100) {
                        level = 100;
                    }
                    VBD.tvAlpha.setText("亮度" + level + "%");
                    // Mirrors the drag mapping: level 75 puts the thumb at 25.
                    VBD.ivMoveLight.setCurrentY(100 - level);
                }
            });


        }

    }

    @Override
    public LayoutDaliModlueBinding getView(LayoutInflater inflater) {
        // Assigns VBD, which the listeners and data methods read, so the views exist only after
        // this call.
        VBD = LayoutDaliModlueBinding.inflate(inflater);
        return VBD;
    }

    @Subscribe
    public void onEventBase(EventBase eventBase) {
        // Only code 1537 is handled. Each time, attrs is replaced by a fresh parse of the model's
        // attr.
        switch (eventBase.code) {
            case 1537:
                if (mEquipmentModel.getAttr() != null) {
                    attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
                } else {
                    attrs = new HashMap<>();
                }
                LogUtils.json("mEquipmentModel_", mEquipmentModel);
                if (attrs.containsKey("colortemp")) {
                    int temp = Integer.parseInt(attrs.get("colortemp").toString().split("[.]")[0]);
                    // The comparison uses the value before clamping. It is then clamped to
                    // 2700–6500K, as in dealData.
                    if (temp != colortemp) {
                        colortemp = temp;
                        if (colortemp > 6500) {
                            colortemp = 6500;
                        }
                        if (colortemp < 2700) {
                            colortemp = 2700;
                        }
                        VBD.tvSewen.setText(colortemp + "K");
                        // Only the thumb move is posted; the label updates at once.
                        VBD.ivMoveColor.post(new Runnable() {
                            @Override
                            public void run() {
                                VBD.ivMoveColor.setCurrentY(100 - (colortemp - 2700) / 38);
                            }
                        });
                    }
                }
                if (attrs.containsKey("level")) {
                    String point = attrs.get("level").toString();
                    if (TextUtils.equals(point, "0.0")) {
                        point = "0";
                    }
                    int newLevel = Integer.parseInt(point.split("[.]")[0]);
                    // Parsed the same way as in dealData. An unchanged level leaves the label and
                    // thumb alone.
                    if (newLevel != level) {
                        level = newLevel;
                        if (level > 100) {
                            level = 100;
                        }
                        VBD.tvAlpha.setText("亮度" + level + "%");
                        VBD.ivMoveLight.post(new Runnable() {
                            @Override
                            public void run() {
                                VBD.ivMoveLight.setCurrentY(100 - level);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public void destory() {

    }


}
