package net.drarerio.app.controller.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Only logs that a broadcast arrived. The intent is never read.
 */
public class MonitorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("jdoe","onReceive: ");
    }
}
