/*
 * Shows a modal text-entry dialog with an optional title, one input field and cancel and confirm
 * buttons, centred at 80% of the screen width. The constructor passes its arguments straight to
 * initView, which inflates the layout, fills the views, wires both buttons and sizes the window.
 * Confirm keeps the dialog open when the field is empty; otherwise it dismisses and hands the
 * typed text to the listener. Cancel dismisses and then notifies the listener, and either callback
 * is skipped when the listener is null.
 */
package net.wd.local.tiptool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import net.wd.local.tiptool.R;
import net.wd.local.tiptool.controller.jQ;
import net.wd.local.tiptool.util.HintUtil;
import net.wd.local.tiptool.util.ScreenUtil;

public class DrarerioEditDialog extends Dialog {

    private DialogListener listener;

    public interface DialogListener {
        void onConfrim(String content);

        void onCancl();
    }

    public DrarerioEditDialog(Context context, String title, String hint, final DialogListener listener) {
        super(context, R.style.tt_dialog);

        initView(context, title, hint, listener);
    }

    private void initView(Context context, String title, final String hint, final DialogListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.tt_layout_edit_dialog_tip, null);
        TextView tvTitle = (TextView) jQ.$(view, R.id.tvTitle);
        final EditText edtContent = (EditText) jQ.$(view, R.id.edtContent);
        TextView tvCancl = (TextView) jQ.$(view, R.id.tvCancl);
        TextView tvConfirm = (TextView) jQ.$(view, R.id.tvConfirm);

        tvConfirm.setTextColor(Color.parseColor("#3E8AFA"));

        // A null or empty title hides the title view entirely, so no blank row is left above the
        // input field.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // With no hint the field keeps whatever hint the layout itself defines.
        if (!TextUtils.isEmpty(hint)) {
            edtContent.setHint(hint);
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
                String text = edtContent.getText().toString();
                // An empty field returns early: the hint string is shown as a message, the dialog
                // stays open, and so onConfrim never receives an empty string.
                if (TextUtils.isEmpty(text)) {
                    HintUtil.showHint(hint);
                    return;
                }
                // The dialog is dismissed before the listener runs, so the callback sees it
                // already closing.
                dismiss();
                if (listener != null) {
                    listener.onConfrim(text);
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

        // Width becomes 80% of the screen width, truncated to int; for a 1080-pixel-wide screen
        // that is 864 pixels.
        dialogWindow.setAttributes(params);
        // Not cancelable, so the back key cannot close it and only the two buttons dismiss it.
        setCancelable(false);
    }
}
