package net.drarerio.app.controller.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Receives the push service's notifications (the manifest's filter). A notification tells of a
 * host's state, so the house page is asked to refresh its host.
 */
public class MonitorReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("jdoe","onReceive: ");
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("net.drarerio.app.action.ACTION_HOST_REFRESH"));
    }
}
