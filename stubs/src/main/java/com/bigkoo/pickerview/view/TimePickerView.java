// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls:
// a dialog with the platform DatePicker (if year, month or day is asked) and TimePicker (if hours
// or minutes are asked) that hands the chosen Date to the listener on confirm; parts not asked
// keep today's date, and seconds are 0.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final AlertDialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean isDialog) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        DatePicker datePicker = type[0] || type[1] || type[2] ? new DatePicker(context) : null;
        TimePicker timePicker = type[3] || type[4] || type[5] ? new TimePicker(context) : null;
        if (datePicker != null) {
            layout.addView(datePicker);
        }
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            layout.addView(timePicker);
        }
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    Calendar c = Calendar.getInstance();
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    if (datePicker != null) {
                        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                    if (timePicker != null) {
                        c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
                        c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
                    }
                    if (listener != null) {
                        listener.onTimeSelect(c.getTime(), layout);
                    }
                })
                .create();
        if (!isDialog) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void show() {
        dialog.show();
    }
}
