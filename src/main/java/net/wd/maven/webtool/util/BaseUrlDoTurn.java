package net.wd.maven.webtool.util;

import android.text.TextUtils;

/**
 * Links the web view handles itself before anyone else sees them.
 */
public class BaseUrlDoTurn {

    /** True for links that load nothing (empty or javascript:), which are then left alone. */
    public static boolean doBaseTurn(String url) {
        return TextUtils.isEmpty(url) || url.startsWith("javascript:");
    }
}
