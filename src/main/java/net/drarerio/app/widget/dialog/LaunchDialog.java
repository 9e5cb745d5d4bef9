/*
 * Shows the first-launch agreement prompt as a bottom sheet that back and outside touches cannot
 * cancel. The tip text gets two clickable spans, colored #3E8AFA, that open the user protocol and
 * privacy policy pages when their URLs are set. Declining dismisses the prompt and exits the whole
 * app. Agreeing dismisses it, runs the optional callback, stores the accessRight flag, and only
 * then enables the push SDK's data collection and starts push.
 */
package net.drarerio.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.AgreementModel;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AgreementUtil;
import net.wd.local.tiptool.util.ScreenUtil;
import net.drarerio.app.utils.SharedPreferencesUtil;
import net.drarerio.app.utils.exts.Act0;
import net.wd.maven.webtool.App;

public class LaunchDialog extends Dialog {


    public LaunchDialog(Activity context, Act0 callback) {
        super(context, R.style.DialogStyle);

        initView(context, callback);
    }

    private void initView(Activity context, Act0 callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_launch, null);

        TextView tvTip = (TextView) JQ.$(view, R.id.tvTip);

        String content = context.getString(R.string.wd_str62);

        List<AgreementModel> array = new ArrayList<>();
        // The two number pairs go to AgreementUtil.doChange together with wd_str62, so they must
        // be kept in step with that text.
        array.add(new AgreementModel(21, 28, () -> {
            // The URL is read at tap time, not when the dialog is built, so a config loaded after
            // the dialog opens is still used; a null URL makes the tap do nothing.
            if ((Session.getAppConfigModel().getUserProtocolUrl() != null)) {
                Navigation.GoToWebShow(context, Session.getAppConfigModel().getUserProtocolUrl());
            }
        }));

        array.add(new AgreementModel(30, 35, () -> {
           if (Session.getAppConfigModel().getPrivatePolicyUrl() != null) {
               Navigation.GoToWebShow(context, Session.getAppConfigModel().getPrivatePolicyUrl());
           }
        }));

        AgreementUtil.doChange(tvTip, content, "#3E8AFA", array);

        view.findViewById(R.id.btnCancl).setOnClickListener(v -> {
            dismiss();

            ActivityManagerUtil.exitApp();
        });

        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            dismiss();

            if (callback != null) {
                callback.run();
            }

            // Consent is stored first, and JPush collection and init run only after it, so this
            // dialog does not start push before the user agrees.
            SharedPreferencesUtil.putDataApply("accessRight", true);
            JCollectionAuth.setAuth(App.getContext(), true);
            JPushInterface.init(App.getContext());
        });

        this.setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScrrenWidth();

        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        this.setCancelable(false);
    }
}
