/*
 * Shows a modal message dialog with an optional title and an optional coloured phrase inside the
 * message, centred at 80% of the screen width. All constructors funnel into the seven-argument
 * one, which calls initView; the shorter ones supply an empty title and highlight and choose
 * default button labels. Button labels are string resource ids, where 0 means keep the layout's
 * confirm label or hide the whole cancel row. Each button dismisses the dialog before calling the
 * matching listener method, and setTvContent can later replace the message text.
 */
package net.wd.local.tiptool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

public class DrarerioTipDialog extends Dialog {
    TextView tvContent;
    private DialogListener listener;

    public interface DialogListener {
        void onConfrim();

        void onCancl();
    }

    /**
     * Confirm-only form: cancelText 0 hides the cancel row and, with no listener, a tap just
     * closes the dialog.
     */
    public DrarerioTipDialog(Context context, String content) {
        this(context, "", content, "", R.string.confirm, 0, null);
    }

    /**
     * Two-button form using the default confirm and cancel string resources.
     */
    public DrarerioTipDialog(Context context, String content, DialogListener listener) {
        this(context, "", content, "", R.string.confirm, R.string.cancl, listener);
    }

    /**
     * A custom confirm label with the cancel row always hidden; passing 0 here keeps the layout's
     * confirm label.
     */
    public DrarerioTipDialog(Context context, String content, int confirmText, DialogListener listener) {
        this(context, "", content, "", confirmText, 0, listener);
    }

    public DrarerioTipDialog(Context context, String content, String highlight, DialogListener listener) {
        this(context, "", content, highlight, R.string.confirm, R.string.cancl, listener);
    }

    public DrarerioTipDialog(Context context, String title, String content, String highlight, DialogListener listener) {
        this(context, title, content, highlight, R.string.confirm, R.string.cancl, listener);
    }

    public DrarerioTipDialog(Context context, String title, String content, String highlight, int confirmText, int cancelText, DialogListener listener) {
        super(context, R.style.tt_dialog);

        initView(context, title, content, highlight, confirmText, cancelText, listener);
    }

    private void initView(Context context, String title, final String content, final String highlight, int confirmText, int cancelText, final DialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.tt_layout_drarerio_dialog_tip, null);
        TextView tvTitle = (TextView) jQ.$(view, R.id.tvTitle);
        tvContent = (TextView) jQ.$(view, R.id.tvContent);
        TextView tvCancl = (TextView) jQ.$(view, R.id.tvCancl);
        TextView tvConfirm = (TextView) jQ.$(view, R.id.tvConfirm);
        LinearLayout l_cancl = (LinearLayout) jQ.$(view, R.id.llCancl);

        tvConfirm.setTextColor(Color.parseColor("#3E8AFA"));
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // Null and empty content both leave the message view blank.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setText("");
        }
        // Only the first occurrence of highlight is coloured. For content "Delete file A?" and
        // highlight "file A", indexOf gives 7 and the span covers characters 7 up to 13. When the
        // phrase is absent, the plain text set above stays.
        if (!TextUtils.isEmpty(highlight)) {
            if (content.contains(highlight)) {
                int index = content.indexOf(highlight);
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4D4D66")), index, index + highlight.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvContent.setText(spannableString);
            }
        }

        // 0 means no custom label, so the confirm text from the layout remains.
        if (confirmText != 0) {
            tvConfirm.setText(confirmText);
        }
        // Hiding the llCancl container rather than tvCancl removes the whole cancel slot, leaving
        // confirm as the only button.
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
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        //设置宽度
        params.width = (int) (ScreenUtil.getScrrenWidth() * 0.8);

        // Width is 80% of the screen width truncated to int, for example 864 pixels on a
        // 1080-pixel-wide screen.
        dialogWindow.setAttributes(params);
        // Not cancelable, so the back key cannot close it and only the buttons dismiss it.
        setCancelable(false);
    }

    /**
     * Replaces the message with plain text, which also drops any highlight span set in initView;
     * html + "" turns a null argument into the text "null".
     */
    public void setTvContent(String html) {
        try {
            tvContent.setText(html + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
