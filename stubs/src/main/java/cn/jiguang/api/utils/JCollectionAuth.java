// Plain stand-in for JCore of the JPush service (a push service) that lets the app's code run:
// the user's consent to data collection, kept in memory; without it push does not register.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {

    private static boolean auth = true;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
