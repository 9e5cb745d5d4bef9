// Plain stand-in for the EZVIZ camera SDK (a camera/cloud service) that lets the app's code run:
// its log helper, writing to the system log.
package com.videogo.util;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
