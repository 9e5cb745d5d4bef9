/*
 * Shows a single shared loading dialog and short centered toasts. The loading dialog lives in one
 * static field, and the synchronized show and hide methods guard it so only one is displayed at a
 * time. The hint methods build a fresh toast on each call.
 */
package net.wd.local.tiptool.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import net.wd.local.tiptool.App;
import net.wd.local.tiptool.R;
import net.wd.local.tiptool.widget.RectTipToast;
import net.wd.local.tiptool.widget.dialog.HintProgressDialog;

public class HintUtil {

    private static HintProgressDialog loading;

    /**
     * 显示加载页面
     */
    public static synchronized void showLoading(Context context) {
        showLoading(context, "正在加载");
    }

    /**
     * 显示加载页面
     */
    public static synchronized void showLoading(Context context, String message) {

        showLoading(context, message, R.drawable.tt_anim_wait_load);
    }

    public static synchronized void showLoading(Context context, String message, int id) {
        try {
            if (context == null) {
                return;
            }
            // A dialog that is already showing is kept, so a second call's message and drawable
            // are ignored until hideLoading dismisses it.
            if ((loading == null) || (!loading.isShowing())) {

                loading = new HintProgressDialog(context, message, id);
                // Not cancelable, so only hideLoading can close it.
                loading.setCancelable(false);
                loading.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除加载页面
     */
    public static synchronized void hideLoading() {
        try {
            // Does nothing if no dialog was created or it is already dismissed.
            if ((loading != null) && (loading.isShowing())) {
                loading.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示提示信息
     */
    public static void showHint(Context c, String text) {

        showSuccessHint(c, text);
    }

    public static void showHint(String text) {

        showSuccessHint(App.getContext(), text);
    }

    /**
     * A null context or empty text is silently skipped.
     */
    public static void showSuccessHint(Context context, String text) {
        if ((context != null) && (!TextUtils.isEmpty(text))) {

            RectTipToast toast = RectTipToast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }

    }

    public static void showErrorHint(Context context, String text) {

        // This overload also drops the literal text "null"; the context-less overload below does
        // not.
        if ((context != null) && (!TextUtils.isEmpty(text)) && (!text.equals("null"))) {

            RectTipToast toast = RectTipToast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showErrorHint(String text) {

        if ((App.getContext() != null) && (!TextUtils.isEmpty(text))) {

            // Success and error hints render through the same toast, so they look identical.
            RectTipToast toast = RectTipToast.makeText(App.getContext(), text, Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
