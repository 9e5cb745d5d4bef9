/*
 * Shows a phone-and-password sign-in screen and routes its taps to login, registration, WeChat
 * login or password recovery. doLoadData binds the views and keeps the submit button enabled only
 * while both fields hold text. It also makes two parts of the agreement text open web pages and
 * sends every click through one shared listener. A login reported back by the view model with a
 * non-null user moves on to host selection, passing whether that user is bound.
 */
package net.drarerio.app.controller.login;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.AgreementModel;
import net.drarerio.app.utils.AgreementUtil;
import net.drarerio.app.utils.WeChatUtil;
import net.drarerio.app.viewModels.LoginViewModel;
import net.drarerio.app.widget.ClearEditText;
import net.drarerio.app.widget.NoDoubleClickListener;

public class LoginActivity2 extends PEActivityBase {
    private TextView btnRight2, btnSubmit, tvAgreement;
    private ClearEditText edtPhone, edtPwd;
    private ImageView ivChangeSee;
    /**
     * True while the password is shown in clear; it starts false, so the first tap on ivChangeSee
     * shows the password.
     */
    private boolean canSee = false;
    private LoginViewModel vm = new LoginViewModel();
    private TextView tvTitle;

    @Override
    protected void doInitArgs() {

    }


    @Override
    protected void doLoadData() {
        // All views are found and wired in doLoadData while doInitView stays empty, so any code
        // that touches these fields must run after doLoadData.
        edtPhone = (ClearEditText) $(R.id.edtPhone);
        edtPwd = (ClearEditText) $(R.id.edtPwd);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        tvAgreement = (TextView) $(R.id.tvAgreement);
        btnRight2 = (TextView) $(R.id.btnRight2);
        tvTitle = (TextView) $(R.id.tvTitle);
        ivChangeSee = (ImageView) $(R.id.ivChangeSee);
        tvTitle.setText(R.string.wd_str47);
        btnRight2.setVisibility(View.VISIBLE);
        btnSubmit.setText(R.string.login);
        // Stays disabled until a text change in either field finds both fields non-empty.
        btnSubmit.setEnabled(false);
        // Both watchers apply the same two-field rule, so the button follows whichever field
        // changed. For example, an 11-character phone with an empty password leaves it disabled,
        // and clearing either field disables it again.
        edtPhone.setOnTextChanged(() -> {
            if (edtPhone.length() > 0 && edtPwd.length() > 0) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        });
        edtPwd.setOnTextChanged(() -> {
            if (edtPhone.length() > 0 && edtPwd.length() > 0) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        });
        String str = getString(R.string.wd_str48);
        List<AgreementModel> agreementModelList = new ArrayList<>();
        // The two pairs of numbers are passed as they stand to AgreementModel, and each handler
        // reads its URL from the session config at tap time. When that URL is null the tap does
        // nothing.
        agreementModelList.add(new AgreementModel(7, 14, () -> {
            if (Session.getAppConfigModel().getUserProtocolUrl() != null) {
                Navigation.GoToWebShow(LoginActivity2.this, Session.getAppConfigModel().getUserProtocolUrl());
            }
        }));
        agreementModelList.add(new AgreementModel(16, 21, () -> {
            if (Session.getAppConfigModel().getPrivatePolicyUrl() != null) {
                Navigation.GoToWebShow(LoginActivity2.this, Session.getAppConfigModel().getPrivatePolicyUrl());
            }
        }));
        AgreementUtil.doChange(tvAgreement, str, agreementModelList);
        btnRight2.setOnClickListener(listener);
        btnSubmit.setOnClickListener(listener);
        findViewById(R.id.tvForgetPwd).setOnClickListener(listener);
        findViewById(R.id.ivWechat).setOnClickListener(listener);
        ivChangeSee.setOnClickListener(listener);
    }

    @Override
    protected void doInitView() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login2;
    }

    /**
     * One listener serves all five clickable views and tells them apart by view id; ids not listed
     * fall through the switch and do nothing.
     */
    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit://登录
                    login();
                    break;
                case R.id.btnRight2://注册
                    Navigation.GoToRegist(LoginActivity2.this);
                    break;
                case R.id.ivWechat://微信登录
                    WeChatUtil.login(LoginActivity2.this);
                    break;
                case R.id.tvForgetPwd://忘记密码
                    Navigation.GoToForgetPwd(LoginActivity2.this);
                    break;
                case R.id.ivChangeSee:
                    // Each tap flips canSee and swaps both the icon and the input type together,
                    // so the icon always matches how the password field renders.
                    if (canSee) {
                        canSee = false;
                        ivChangeSee.setImageResource(R.mipmap.nosee_icon);
                        // Text class with the password variation masks the characters, while the
                        // visible-password variation on the other branch shows them.
                        edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        canSee = true;
                        ivChangeSee.setImageResource(R.mipmap.see_icon);
                        edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    break;
            }
        }
    };


    /**
     * Sends the raw field text without trimming or further checks; the only guard is the button
     * being enabled, which needs both fields non-empty.
     */
    private void login() {
        String phone = edtPhone.getText().toString();
        String pwd = edtPwd.getText().toString();
        vm.loginByPwd(phone, pwd, userInfoModel -> {
            // A null user leaves the screen in place. Any failure message is left to the view
            // model.
            if (userInfoModel != null) {
                Navigation.GoToSelectHost(LoginActivity2.this, userInfoModel.isBind());
            }
        });
    }
}
