/*
 * Host reboot screen with a timed-reboot switch, a reboot button and a time field. The time field
 * opens an hour-and-minute picker in dialog form and writes the chosen time as "HH:mm". Turning
 * the switch on logs the time currently shown in that field.
 */
package net.drarerio.app.controller.setting;

import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Date;

import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.databinding.ActivityHostRebootBinding;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.DateUtil;

/*
    主机重启
 */
public class HostRebootActivity extends PEActivityBaseWithBinding<ActivityHostRebootBinding> {

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doInitView() {
        // 定时重启开关
        rootBinding.timerSwitch.setOnCheckedListener(checked -> {
            if (checked) {
                // The time is read from the label when the switch turns on, so a time picked later
                // is not logged. Turning the switch off does nothing.
                String timeStr = rootBinding.setTime.getText().toString();
                LogUtil.d(TAG,"定时" + timeStr + "重启");
            }

        });
        // 重启主机
        rootBinding.rebootBtn.setOnClickListener(v -> {

        });
        // 选择定时时间
        rootBinding.setTime.setOnClickListener(v -> {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(HostRebootActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Only the hour and minute of the picked Date are kept, formatted as "HH:mm".
                    rootBinding.setTime.setText(DateUtil.format(date, "HH:mm"));
                }
            },5);
            // The flags select year, month, day, hour, minute and second in that order, so only
            // the hour and minute wheels are shown.
            timePickerBuilder.setType(new boolean[]{false, false, false, true, true, false});
            timePickerBuilder.isDialog(true);
            // A new picker is built on every tap, so nothing about the last pick is kept apart
            // from the label text.
            TimePickerView pickerView = timePickerBuilder.build();
            pickerView.show();
        });
    }

    @Override
    protected void doLoadData() {
    }

    @Override
    public ActivityHostRebootBinding getBinding() {
        return ActivityHostRebootBinding.inflate(getLayoutInflater());
    }

}
