package net.wd.local.tiptool.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import net.wd.local.tiptool.R;
import net.wd.local.tiptool.util.ScreenUtil;

/**
 * 自定义提示框
 */
public class TipToast {

    /**
     * Status picks the icon; values other than these leave the layout's default image.
     */
    public static final int STATUS_ERROR = 0;

    public static final int STATUS_SUCCESS = 1;

    private Toast mToast;

    /**
     * The layout must contain tvTip, ivStatus and llContent, else findViewById returns null and
     * this throws.
     */
    private TipToast(Context context, CharSequence text, int duration, int status) {

        View mNextView = LayoutInflater.from(context).inflate(R.layout.tt_layout_local_toast_tip, null);

        TextView tvTip = mNextView.findViewById(R.id.tvTip);
        ImageView ivStatus = mNextView.findViewById(R.id.ivStatus);

        LinearLayout llContent = mNextView.findViewById(R.id.llContent);

        tvTip.setText(text);
        if (status == STATUS_ERROR) {
            ivStatus.setImageResource(R.mipmap.tt_prompt_error);
        } else  if (status == STATUS_SUCCESS) {
            ivStatus.setImageResource(R.mipmap.tt_prompt_success);
        }

        // Square side scales 200 units of a 750-wide design to the screen, rounded: width 1080
        // gives 288.
        int dest = (int) ((ScreenUtil.getScrrenWidth() / 750.0) * 200 + 0.5);

        // Same size both ways, so the content box is square.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dest, dest);

        llContent.setLayoutParams(params);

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
    public static TipToast makeText(Context context, CharSequence text, int duration, int status) {

        return new TipToast(context, text, duration, status);
    }

    /**
     * Show the view for the specified duration.
     */
    public void show() {
        // Errors from showing are printed and swallowed.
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
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
