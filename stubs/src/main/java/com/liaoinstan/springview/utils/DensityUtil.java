// Stand-in for SpringView's (com.liaoinstan.springview) DensityUtil, written from the app's calls:
// dp to pixels on this screen.
package com.liaoinstan.springview.utils;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
