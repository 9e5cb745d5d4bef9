package net.drarerio.app.utils;

import net.drarerio.app.App;

public class NetworkUtil {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isConnected() {
        return NetworkUtils.isNetworkAvailable(App.getContext());
    }
}
