package net.wd.local.tiptool.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.wd.local.tiptool.R;

/**
 * Wraps a Toast with a custom layout; instances are created only through makeText.
 */
public class RectTipToast {

    private Toast mToast;

    private RectTipToast(Context context, CharSequence text, int duration) {

        // Inflated without a parent, so the root's layout params are ignored.
        View mNextView = LayoutInflater.from(context).inflate(R.layout.tt_layout_local_rect_toast_tip, null);

        TextView tvTip = mNextView.findViewById(R.id.tvTip);
        tvTip.setText(text);

        mToast = new Toast(context);
        mToast.setDuration(duration);
        mToast.setView(mNextView);

        // 设置位置
        setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Make a standard toast that just contains a text view.
     *
     * @param context The context to use. Usually your Application or Activity object.
     * @param text The text to show. Can be formatted text.
     * @param duration How long to display the message. Either {@link Toast#LENGTH_SHORT} or
     * {@link Toast#LENGTH_LONG}
     */
    public static RectTipToast makeText(Context context, CharSequence text, int duration) {

        return new RectTipToast(context, text, duration);
    }

    /**
     * Show the view for the specified duration.
     */
    public void show() {
        // Errors from showing are printed and swallowed, never thrown to the caller.
        try {
            if (mToast != null) {
                mToast.show();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Set the location at which the notification should appear on the screen.
     *
     * @see android.view.Gravity
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        // Ignored when no toast exists.
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
