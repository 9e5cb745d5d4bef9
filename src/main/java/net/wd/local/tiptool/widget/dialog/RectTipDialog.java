/*
 * Shows a modal message dialog anchored near the top of the screen instead of centred, 88% of the
 * screen width wide and pushed down by a quarter of the screen height. Every constructor calls the
 * Dialog constructor with the same style and then initView with resource ids for the button
 * labels, where 0 keeps the layout's confirm label or hides the cancel row. Forms without a
 * cancelText pass 0, so they show confirm only. Both buttons dismiss first and then call the
 * listener if it is not null; setTvContent swaps the message afterwards.
 */
package net.wd.local.tiptool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.wd.local.tiptool.R;
import net.wd.local.tiptool.controller.jQ;
import net.wd.local.tiptool.util.ScreenUtil;

public class RectTipDialog extends Dialog {
    TextView tvContent;
    private DialogListener listener;

    public interface DialogListener {
        void onConfrim();
        void onCancl();
    }

    public RectTipDialog(Context context, String content) {
        super(context, R.style.tt_dialog);

        initView(context, content, 0, 0, null);
    }

    public RectTipDialog(Context context, String content, DialogListener listener) {
        super(context, R.style.tt_dialog);

        initView(context, content, 0, 0, listener);
    }

    public RectTipDialog(Context context, String content, int confirmText) {
        super(context, R.style.tt_dialog);

        initView(context, content, confirmText, 0, null);
    }

    public RectTipDialog(Context context, String content, int confirmText, DialogListener listener) {
        super(context, R.style.tt_dialog);

        initView(context, content, confirmText, 0, listener);
    }


    public RectTipDialog(Context context, String content, int confirmText, int cancelText) {
        super(context, R.style.tt_dialog);

        initView(context, content, confirmText, cancelText, null);
    }
    public RectTipDialog(Context context, String content, int confirmText, int cancelText, DialogListener listener) {
        super(context, R.style.tt_dialog);

        initView(context, content, confirmText, cancelText, listener);
    }

    private void initView(Context context, final String content, int confirmText, int cancelText, final DialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.tt_layout_local_dialog_tip_rect, null);
        tvContent = (TextView) jQ.$(view, R.id.tvContent);
        TextView tvCancl = (TextView) jQ.$(view, R.id.tvCancl);
        TextView tvConfirm = (TextView) jQ.$(view, R.id.tvConfirm);
        LinearLayout l_cancl = (LinearLayout) jQ.$(view, R.id.llCancl);

        // Null and empty content both leave the message view blank.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setText("");
        }

        // A confirmText of 0 leaves the label defined in the layout.
        if (confirmText != 0) {
            tvConfirm.setText(confirmText);
        }
        // A cancelText of 0 hides the llCancl container, removing the whole cancel slot rather
        // than just its text.
        if (cancelText != 0) {
            tvCancl.setText(cancelText);
        } else {
            l_cancl.setVisibility(View.GONE);
        }
        tvCancl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancl();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onConfrim();
                }
            }
        });

        setContentView(view);

        //设置相关位置属性
        Window dialogWindow = getWindow();
        // With TOP gravity, params.y below is read as a downward offset from the top edge instead
        // of from the centre.
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();

        params.y = (int) (ScreenUtil.getScreenHeight() * 0.25);
        //设置宽度
        params.width = (int) (ScreenUtil.getScrrenWidth() * 0.88);

        // On a 1920 by 1080 screen this gives y = 480 and width = (int) 950.4 = 950 pixels.
        dialogWindow.setAttributes(params);
        // Not cancelable, so the back key cannot close it and only the buttons dismiss it.
        setCancelable(false);
    }

    /**
     * Plain-text replacement of the message; a null argument becomes the text "null" through the
     * string concatenation.
     */
    public void setTvContent(String html) {
        try {
            tvContent.setText(html + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
