/*
 * Drives the control panel for one window pusher: a vertical slider picks an angle shown in
 * degrees, and a three-button radio group sends open, stop or close. dealData parses the device's
 * attr JSON into the shared attrs map and sets the slider, label and radio group from its "level"
 * and "cmd" values. The listeners set up in initListener then change attrs, hand the values to the
 * Act2 callback and write attrs back to the model as JSON. Both listeners read attrs, so dealData
 * has to run before either control is used.
 */
package net.drarerio.app.controller.equip;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutWindowPushModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.SeekImageView;

public class WindowPushModule extends ABModule<LayoutWindowPushModlueBinding> {

    /**
     * Device being controlled. dealData reads its attr string, and it is overwritten after each
     * change. It is null when the module is built with the one-argument constructor.
     */
    private EquipmentModel mEquipmentModel;
    /**
     * Receives the device and the changed values: only the level entry from the slider, or the
     * whole attrs map from the radio group.
     */
    private Act2<EquipmentModel, Map<String, Object>> mListener;
    /**
     * Pixel bounds for each radio icon. setCompoundDrawables draws a drawable at its own bounds,
     * so checkInfo sets them on every drawable.
     */
    private final int width = 70, height = 70;
    /**
     * Working copy of the model's attr JSON, shared by both listeners; it stays null until
     * dealData fills it.
     */
    private Map<String, Object> attrs;

    public WindowPushModule(LayoutInflater inflater) {
        this(inflater, null, null);
    }

    public WindowPushModule(LayoutInflater inflater, EquipmentModel equipmentModel, Act2<EquipmentModel, Map<String, Object>> listener) {
        super(inflater);

        mEquipmentModel = equipmentModel;
        mListener = listener;
    }

    @Override
    public LayoutWindowPushModlueBinding getView(LayoutInflater inflater) {
        // Stores the binding in VBD, which every other method reads, before returning it.
        VBD = LayoutWindowPushModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }

    @Override
    public void initListener() {


        VBD.ivMove.setListener(new SeekImageView.DistanceListener() {
            @Override
            public void listener(int distance, float percent) {

                // Each drag step moves the bottom edge of ivPlease by the reported distance, so
                // the picture stretches or shrinks with the slider.
                VBD.ivPlease.layout(VBD.ivPlease.getLeft(), VBD.ivPlease.getTop(), VBD.ivPlease.getRight(), VBD.ivPlease.getBottom() + distance);

                LogUtil.i("devtag", "" + percent);
                // The angle is 60 minus 60 × percent, cut to an int before the subtraction. For
                // example, percent 0.25 gives 60 − 15 = 45°, percent 0.5 gives 30° and percent 1
                // gives 0°.
                VBD.tvAlpha.setText("角度" + (60 - (int) (60 * percent)) + "°");

            }

            @Override
            public void confirm(float percent) {
                // While no listener is set, the new level is neither sent nor saved.
                if (mListener != null) {
                    // Only "level" is sent. It also goes into attrs, so the attr saved below keeps any
                    // stored "cmd" and the radio listener later writes back this new "level".
                    Map map = new HashMap();
                    map.put("level", "" + (60 - (int) (60 * percent)));
                    mListener.run(mEquipmentModel, map);
                    attrs.putAll(map);
                    mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
                }
            }
        });


        // Starts with the open icon in its pressed state and the other two normal; the group
        // listener redraws them on each change.
        checkInfo(R.id.rb_open);

        // Each checked change writes cmd into attrs, redraws the icons, sends the whole attrs map
        // (so the last level goes along) and saves it to the model. An id other than the three
        // buttons leaves cmd unchanged, but the map is still sent and saved.
        VBD.rgParent.setOnCheckedChangeListener((group, checkedId) -> {

            if (checkedId == R.id.rb_open) {
                attrs.put("cmd", "open");
            } else if (checkedId == R.id.rb_pause) {
                attrs.put("cmd", "stop");
            } else if (checkedId == R.id.rb_close) {
                attrs.put("cmd", "close");
            }

            checkInfo(checkedId);
            mListener.run(mEquipmentModel, attrs);
            mEquipmentModel.setAttr(GsonUtil.GsonString(attrs));
        });


    }

    /**
     * Gives the checked button its pressed icon and the other two their normal icons, all drawn
     * above the text. Any other id changes nothing.
     */
    private void checkInfo(final int checkedId) {
        if (checkedId == R.id.rb_open) {

            Drawable pause = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.stop_normal);
            pause.setBounds(0, 0, width, height);

            Drawable close = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.close_normal);
            close.setBounds(0, 0, width, height);

            Drawable open = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.open_press);
            open.setBounds(0, 0, width, height);

            VBD.rbPause.setCompoundDrawables(null, pause, null, null);
            VBD.rbClose.setCompoundDrawables(null, close, null, null);
            VBD.rbOpen.setCompoundDrawables(null, open, null, null);


        } else if (checkedId == R.id.rb_pause) {

            Drawable open = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.open_normal);
            open.setBounds(0, 0, width, height);

            Drawable pause = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.stop_press);
            pause.setBounds(0, 0, width, height);

            Drawable close = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.close_normal);
            close.setBounds(0, 0, width, height);

            VBD.rbOpen.setCompoundDrawables(null, open, null, null);
            VBD.rbPause.setCompoundDrawables(null, pause, null, null);
            VBD.rbClose.setCompoundDrawables(null, close, null, null);
        } else if (checkedId == R.id.rb_close) {

            Drawable pause = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.stop_normal);
            pause.setBounds(0, 0, width, height);

            Drawable open = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.open_normal);
            open.setBounds(0, 0, width, height);

            Drawable close = VBD.rgParent.getContext().getResources().getDrawable(R.mipmap.close_press);
            close.setBounds(0, 0, width, height);


            VBD.rbPause.setCompoundDrawables(null, pause, null, null);
            VBD.rbOpen.setCompoundDrawables(null, open, null, null);
            VBD.rbClose.setCompoundDrawables(null, close, null, null);
        }
    }

    @Override
    public void dealData() {

        LogUtil.d("devtag", "----->" + mEquipmentModel.getAttr());

        // A null result becomes an empty map so the listeners can still write into it.
        attrs = GsonUtil.GsonToMaps(mEquipmentModel.getAttr());
        if (attrs == null) {
            attrs = new HashMap<>();
        }

        // Queued on ivMove's message queue, so the slider and label are set after the work already
        // waiting on the UI thread.
        VBD.ivMove.post(new Runnable() {
            @Override
            public void run() {
                Object levelValue = attrs.get("level");
                // No level stored yet: leave the slider as it is
                if (levelValue == null) {
                    return;
                }
                // The slider saves level as a string of digits, which parseInt reads. Any other
                // text makes it throw NumberFormatException.
                int level = Integer.parseInt(levelValue.toString());
                VBD.tvAlpha.setText("角度" + level + "°");
                // Turns the angle into a slider position out of 100, capped at 60 degrees. For
                // example, level 45 → 75 → setCurrentY(25), and level 90 → capped to 60 → 100 →
                // setCurrentY(0).
                level = (int) (Math.min(level, 60) / 60.0f * 100);
                VBD.ivMove.setCurrentY(100 - level);
            }
        });

        Object cmd = attrs.get("cmd");

        if (cmd != null) {

            // Each known command checks its radio button; any other value leaves the group as it
            // is.
            switch (cmd.toString()) {
                case "open":
                    VBD.rbOpen.setChecked(true);
                    break;
                case "stop":
                    VBD.rbPause.setChecked(true);
                    break;
                case "close":
                    VBD.rbClose.setChecked(true);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public String getTitle() {
        return "推窗器";
    }
}
