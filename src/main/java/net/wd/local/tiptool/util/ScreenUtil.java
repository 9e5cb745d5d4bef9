package net.wd.local.tiptool.util;

import net.wd.local.tiptool.App;

/**
 * Screen size in pixels, from the application's display metrics.
 */
public class ScreenUtil {

    public static int getScrrenWidth() {
        return App.getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.getDisplayMetrics().heightPixels;
    }
}
