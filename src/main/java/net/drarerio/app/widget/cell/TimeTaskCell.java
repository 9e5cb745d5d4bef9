/*
 * Binds a timed task to a swipe-menu row with its name, a schedule summary, an enable switch and
 * edit and delete actions. The switch and delete go through the TaskOperListener given at
 * construction, while edit opens the timed-task editor for the item. The schedule text is built
 * from the hour, minute and weekday digits of the task's condition.
 */
package net.drarerio.app.widget.cell;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.setting.TimedTaskActivity;
import net.drarerio.app.models.TimeTaskModel;
import net.drarerio.app.widget.SlideButton;

public class TimeTaskCell extends CellBase<TimeTaskModel> {
    private TimedTaskActivity.TaskOperListener listener;

    private SwipeMenuLayout layout = (SwipeMenuLayout) JQ.$(view, R.id.rootView);
    private TextView tvDelete = (TextView) JQ.$(view, R.id.tvDelete);
    private RelativeLayout rlView = (RelativeLayout) JQ.$(view, R.id.rlView);
    private TextView tvEdit = (TextView) JQ.$(view, R.id.tvEdit);
    private SlideButton slide = (SlideButton) JQ.$(view, R.id.slide);
    private TextView tvName = (TextView) JQ.$(view, R.id.tvName);
    private TextView tvTip = (TextView) JQ.$(view, R.id.tvTip);

    public TimeTaskCell(Context context, TimedTaskActivity.TaskOperListener listener) {
        super(context, R.layout.layout_time_task_item);
        this.listener = listener;
    }

    @Override
    public void bind(TimeTaskModel item, int position) {
        super.bind(item, position);
        tvName.setText(item.getName());

        String data = "";
        // Only number parse errors are caught; the text built up to that point, possibly empty, is
        // still shown.
        try {
            TimeTaskModel.TimeContentAT at = item.getCondition().getContent().getAt();
            int hour = Integer.parseInt(at.getHour());
            int min = Integer.parseInt(at.getMin());
            // Hours of 12 and above get a "pm" prefix but keep their 24-hour value, and single
            // digits are zero-padded: hour "14", min "5" gives "pm 14:05 ".
            if (hour >= 12) {
                data = "pm " + (hour >= 10 ? hour : "0" + hour) + ":" + (min >= 10 ? min : "0" + min) + " ";
            } else {
                data = "am " + (hour >= 10 ? hour : "0" + hour) + ":" + (min >= 10 ? min : "0" + min) + " ";
            }
            String[] weekdays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            // An empty weekday string replaces the whole text with "永不"; a seven-digit string
            // appends " 每天" to the time.
            if (TextUtils.isEmpty(at.getWdays())) {
                data = "永不";
            } else {
                if (at.getWdays().length() == 7) {
                    data += " 每天";
                } else {
                    for (int i = 0; i < at.getWdays().length(); i++) {
                        // Each digit 1 to 7 picks 周一 to 周日, so "135" appends "周一、周三、周五、" and the
                        // trailing separator is then cut.
                        data += weekdays[Integer.valueOf("" + at.getWdays().charAt(i)) - 1] + "、";
                    }
                    data = data.substring(0, data.length() - 1);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        tvTip.setText(data);

        if (Boolean.valueOf(item.getActive())) {
            slide.setChecked(true);
        } else {
            slide.setChecked(false);
        }
        slide.setOnCheckedListener((checked) -> {
            // The switch state as "true" or "false" is compared with the stored active string, so
            // the listener fires only on a real change and the item is updated right after.
            if (!("" + checked).equalsIgnoreCase(item.getActive())) {
                listener.onEnable(item.getRule_id(), checked);
                item.setActive("" + checked);
            }
        });

        if ("local_user".equalsIgnoreCase(item.getOwner())) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
        tvDelete.setOnClickListener((v) -> {
            layout.quickClose();
            listener.onDelete(item);
        });
        tvEdit.setOnClickListener((v) -> {
            Navigation.GoToAddTimedTask((Activity) context, item);
        });
    }
}
