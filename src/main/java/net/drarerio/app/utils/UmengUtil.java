package net.drarerio.app.utils;

import android.app.Activity;

/**
 * Page statistics hooks. No statistics SDK is part of the app, so they record nothing.
 */
public class UmengUtil {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
