/*
 * Shows a bottom-sheet dialog with a color wheel and reports the chosen color to a callback. The
 * dialog subscribes itself to the wheel as a ColorObserver, so each wheel change lands in onColor,
 * which stores the color and shows its red, green and blue parts. Confirm passes the stored value
 * to the callback and dismisses, and Cancel only dismisses. The dismiss listener removes the
 * subscription, so the wheel stops calling back into a closed dialog.
 */
package net.drarerio.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.drarerio.app.App;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.wd.local.tiptool.util.ScreenUtil;
import net.drarerio.app.utils.exts.Act1;
import net.drarerio.app.widget.rgbselect.ColorObserver;
import net.drarerio.app.widget.rgbselect.ColorWheelView;

public class ColorSelectDialog extends Dialog implements ColorObserver {

    private TextView tvColor;

    private Act1<Integer> callback;
    /**
     * Starts as the color passed in and then follows every wheel change; Confirm reports whatever
     * it holds at that moment.
     */
    private int color;

    public ColorSelectDialog(Activity activity, int color, Act1<Integer> callback) {
        super(activity, R.style.DialogStyle);

        this.callback = callback;
        this.color = color;

        initView(activity);
    }

    private void initView(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_color_select, null);

        tvColor = (TextView) JQ.$(view, R.id.tvColor);
        ColorWheelView colorPicker = (ColorWheelView) JQ.$(view, R.id.colorPicker);

        TextView tvTitle = (TextView) JQ.$(view, R.id.tv_title);
        tvTitle.setText("RGB值");

        colorPicker.subscribe(this);
        // Zero is treated as no starting color, so the wheel keeps its own default and fully
        // transparent black cannot be preselected.
        if (color != 0) {
            colorPicker.setColor(color, false);
        }

        view.findViewById(R.id.tvCancl).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            callback.run(color);

            dismiss();
        });


        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                colorPicker.unsubscribe(ColorSelectDialog.this);
            }
        });

        this.setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScrrenWidth();

        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // Back and outside touches do not close the dialog, so it closes only through Cancel or
        // Confirm.
        this.setCancelable(false);
    }


    @Override
    public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
        this.color = color;

        // Each channel is masked and shifted down to 0–255 and alpha is ignored; for 0xFF3366, red
        // is 0xFF0000 >> 16 = 255, green is 0x3300 >> 8 = 51 and blue is 0x66 = 102.
        tvColor.setText(App.getContext().getString(R.string.scene_str19, "" + ((0xFF0000 & color) >> 16), "" + ((0x00FF00 & color) >> 8), "" + (0x0000FF & color)));
    }
}
