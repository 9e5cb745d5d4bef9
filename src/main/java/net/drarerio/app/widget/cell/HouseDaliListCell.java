/*
 * Binds one equipment item to a row with a level slider, a level text and a more button. bind
 * reads level from the item's attr. When attr has no level, bind writes a default attr of level 0
 * and colortemp 2700 into the item and reports it through the listener at once. Releasing the
 * slider merges the new level into attr and reports only that level. The more button opens a
 * DaliModule dialog on the current activity with the same item and listener.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.equip.DaliModule;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.EquipmentUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.dialog.CustomDialog;

public class HouseDaliListCell extends CellBase<EquipmentModel> {

    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvTip;
    private ImageView ivMore;
    private SeekBar seekBar;

    private Act2<EquipmentModel, Map<String, Object>> listener;

    public HouseDaliListCell(Context context, Act2<EquipmentModel, Map<String, Object>> listener, ViewGroup parent) {
        // true makes the base build a ViewHolder for this cell; parent only supplies layout params
        // for inflation.
        super(context, R.layout.layout_house_dali_item, true, parent);

        this.ivIcon = (ImageView) JQ.$(view, R.id.ivIcon);
        this.tvName = (TextView) JQ.$(view, R.id.tvName);
        this.tvTip = (TextView) JQ.$(view, R.id.tvTip);
        this.ivMore = (ImageView) JQ.$(view, R.id.ivMore);
        this.seekBar = (SeekBar) JQ.$(view, R.id.seekBar);
        this.listener = listener;

    }

    @Override
    public void bind(EquipmentModel item, int pos) {
        super.bind(item, pos);

        tvName.setText(item.getName());

        seekBar.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        tvTip.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(R.mipmap.room_eq28);

        // This is a plain substring test on the attr text, so any attr containing level takes this
        // branch.
        if (!TextUtils.isEmpty(item.getAttr()) && item.getAttr().contains("level")) {
            String level = EquipmentUtil.getValue("level", item.getAttr());

            String tip = context.getString(R.string.wd_str85, level) + "%";
            seekBar.setMax(100);
            // level may be a decimal string: intValue truncates, so 45.6 sets progress 45 while
            // the tip keeps 45.6. A non-numeric level throws NumberFormatException.
            seekBar.setProgress(new Double(level).intValue());
            tvTip.setText(tip);
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("level", "0");
            map.put("colortemp", "2700");
            map.put("type", item.getType());

            String tip = context.getString(R.string.wd_str85, "0") + "%";
            seekBar.setMax(100);
            seekBar.setProgress(0);
            tvTip.setText(tip);

            // Storing the default attr makes the next bind of this item take the level branch
            // instead of reporting again.
            item.setAttr(GsonUtil.GsonString(map));
            listener.run(item, map);
        }


        // onProgressChanged is empty, so setProgress during bind and dragging report nothing; only
        // the release below does.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // Sent only when the thumb is released. Only level is sent; the item's attr takes
                // the new level and keeps keys such as colortemp.
                Map<String, Object> map = new HashMap<>();

                map.put("level", "" + seekBar.getProgress());

                item.mergeAttr(map);

                listener.run(item, map);

            }
        });

        ivMore.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog is built on the activity ActivityManagerUtil reports as current, not
                // on this cell's context.
                new CustomDialog(ActivityManagerUtil.getInstance()
                        .getCurrentActivity(), new DaliModule(ActivityManagerUtil.getInstance()
                        .getCurrentActivity().getLayoutInflater(), item, listener,true)).show();
            }
        });
    }
}
