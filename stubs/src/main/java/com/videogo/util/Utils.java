// Plain stand-in for the EZVIZ camera SDK (a camera/cloud service) that lets the app's code run:
// its small screen and toast helpers.
package com.videogo.util;

import android.content.Context;
import android.widget.Toast;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
