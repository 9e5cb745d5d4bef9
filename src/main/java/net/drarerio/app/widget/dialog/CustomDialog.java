/*
 * Hosts an ABModule's view in a centered dialog that is 15dp narrower than the screen on each side
 * and 80% of the screen height. Setup adds the module's root view into the container, shows the
 * module's title, and then calls initListener and dealData on it in that order. The close icon
 * calls destory on the module before dismissing. Every dismiss posts an event with code 1793 on
 * the shared bus before closing.
 */
package net.drarerio.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.videogo.util.Utils;

import net.drarerio.app.R;
import net.drarerio.app.controller.equip.ABModule;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.utils.BusProviderUtil;
import net.wd.local.tiptool.util.ScreenUtil;

public class CustomDialog extends Dialog {

    public CustomDialog(Activity activity, ABModule abModule) {
        super(activity, R.style.DialogStyle);

        initView(activity, abModule);
    }

    private void initView(Activity context, ABModule abModule) {
        this.setContentView(R.layout.dialog_custom);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width example: on a 1080px screen at density 3, 15dp is 45px, so the dialog is 1080 - 90
        // = 990px wide.
        lp.width = ScreenUtil.getScrrenWidth() - Utils.dip2px(context, 15f) * 2;
        lp.height = (int) (ScreenUtil.getScreenHeight() * 0.8f);

        dialogWindow.setAttributes(lp);

        FrameLayout frameLayout = findViewById(R.id.fr_container);

        View view = abModule.getView(getLayoutInflater()).getRoot();
        frameLayout.addView(view);

        TextView title = findViewById(R.id.tv_title);
        ImageView iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abModule.destory();
                dismiss();
            }
        });
        title.setText(abModule.getTitle());
        abModule.initListener();
        abModule.dealData();

        this.setCancelable(false);
    }

    @Override
    public void dismiss() {
        // Because dismiss is overridden, the event goes out on every close path, including the
        // close icon, and not only when callers dismiss directly.
        BusProviderUtil.getInstance().post(new EventBase<>(1793));
        super.dismiss();
    }

}
