/*
 * Schedules a PendingIntent once with AlarmManager at an absolute wall-clock time in epoch
 * milliseconds, waking the device if it is asleep.
 */
package net.drarerio.app.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import net.drarerio.app.App;

public class AlarmUtil {

    public static void setAlarmTime(long triggerAtTime, PendingIntent intent) {
        AlarmManager alarm = (AlarmManager) App.getContext().getSystemService(Context.ALARM_SERVICE);
        alarm.set(AlarmManager.RTC_WAKEUP, triggerAtTime, intent);
    }
}
