package net.drarerio.app.utils;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * The web tool's status bar set-up, taking the app's flag: a white title wants light status bar
 * icons, i.e. no dark font.
 */
public class StatusBarUtil {

    public static void initStatusBar(Activity activity, View toolbar, boolean isWhiteTitle) {
        net.wd.maven.webtool.util.StatusBarUtil.initStatusBar(activity, toolbar, !isWhiteTitle);
    }

    public static void initStatusBar(Fragment fragment, View toolbar, boolean isWhiteTitle) {
        net.wd.maven.webtool.util.StatusBarUtil.initStatusBar(fragment, toolbar, !isWhiteTitle);
    }
}
