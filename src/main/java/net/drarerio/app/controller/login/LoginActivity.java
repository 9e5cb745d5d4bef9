/*
 * Handles login by phone number and SMS code, and links to password login, registration and WeChat
 * login. The submit button is enabled only while both fields hold text. Requesting a code disables
 * its button and starts a 60-second countdown on success. The agreement text gets two actions that
 * open the user protocol and privacy policy URLs from Session's app config. A successful login
 * opens host selection with the returned model's bind flag.
 */
package net.drarerio.app.controller.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.AgreementModel;
import net.drarerio.app.utils.AgreementUtil;
import net.drarerio.app.utils.CountDownUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.WeChatUtil;
import net.drarerio.app.viewModels.LoginViewModel;
import net.drarerio.app.widget.ClearEditText;
import net.drarerio.app.widget.NoDoubleClickListener;

/**
 * 登录页
 */
public class LoginActivity extends PEActivityBase {
    private TextView tvTitle, btnSubmit, tvGetYzm, tvAgreement, btnRight2;
    private ClearEditText edtPhone, edtYzm;
    private CountDownUtil countDownUtil;
    private LoginViewModel vm = new LoginViewModel();

    @Override
    protected void doInitArgs() {
        // The tick value is divided by 1000 for display, so 59000 shows 59s; onFinish restores the
        // label and re-enables the button.
        countDownUtil = new CountDownUtil(60000, 1000, new CountDownUtil.CountTimeListener() {
            @Override
            public void onTick(long remainderSecond) {
                tvGetYzm.setText((remainderSecond / 1000) + "s");
            }

            @Override
            public void onFinish() {
                tvGetYzm.setText(R.string.wd_str45);
                tvGetYzm.setEnabled(true);
            }
        });
    }

    @Override
    protected void doInitView() {
        edtPhone = (ClearEditText) $(R.id.edtPhone);
        edtYzm = (ClearEditText) $(R.id.edtYzm);
        tvGetYzm = (TextView) $(R.id.tvGetYzm);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        tvAgreement = (TextView) $(R.id.tvAgreement);
        btnRight2 = (TextView) $(R.id.btnRight2);

        tvTitle = (TextView) $(R.id.tvTitle);
        tvTitle.setText(R.string.wd_str49);

        // Makes the right-hand header button visible; it leads to registration.
        btnRight2.setVisibility(View.VISIBLE);

        btnSubmit.setText(R.string.login);

        // Both watchers apply the same rule, so emptying either field disables submit again.
        btnSubmit.setEnabled(false);
        edtPhone.setOnTextChanged(() -> {
            if (edtPhone.length() > 0 && edtYzm.length() > 0) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        });
        edtYzm.setOnTextChanged(() -> {
            if (edtPhone.length() > 0 && edtYzm.length() > 0) {
                btnSubmit.setEnabled(true);
            } else {
                btnSubmit.setEnabled(false);
            }
        });

        String str = getString(R.string.wd_str48);
        List<AgreementModel> lst = new ArrayList<>();
        // Each AgreementModel pairs two numbers with an action, and AgreementUtil.doChange applies
        // them to str. Each action opens its URL only when Session's app config holds a non-null
        // one; otherwise the tap does nothing.
        lst.add(new AgreementModel(7, 14, () -> {
            if (Session.getAppConfigModel().getUserProtocolUrl() != null) {
                Navigation.GoToWebShow(LoginActivity.this, Session.getAppConfigModel().getUserProtocolUrl());
            }
        }));
        lst.add(new AgreementModel(16, 21, () -> {
            if (Session.getAppConfigModel().getPrivatePolicyUrl() != null) {
                Navigation.GoToWebShow(LoginActivity.this, Session.getAppConfigModel().getPrivatePolicyUrl());
            }
        }));
        AgreementUtil.doChange(tvAgreement, str, lst);

        btnRight2.setOnClickListener(listener);
        btnSubmit.setOnClickListener(listener);
        tvGetYzm.setOnClickListener(listener);
        findViewById(R.id.tvPwdLogin).setOnClickListener(listener);
        findViewById(R.id.ivWechat).setOnClickListener(listener);
    }

    /**
     * 获取验证码
     */
    private void getYZM() {
        String phone = edtPhone.getText().toString();
        // An empty phone only shows a tip; offline, nothing is sent and the button stays enabled.
        if (TextUtils.isEmpty(phone)) {
            Tip(R.string.wd_str43);
            return;
        }
        if (NetworkUtil.isConnected()) {
            // Disabled before the request to block repeats while it is pending; a failure
            // re-enables it, and success leaves it to the countdown.
            tvGetYzm.setEnabled(false);
            vm.getYZM(phone, success -> {
                if (success) {
                    countDownUtil.start();
                    tvGetYzm.setEnabled(false);
                } else {
                    tvGetYzm.setEnabled(true);
                }
            });
        }
    }

    /**
     * 登录
     */
    private void login() {
        String phone = edtPhone.getText().toString();
        String yzm = edtYzm.getText().toString();

        // A null model leaves the user on this screen; otherwise host selection opens with
        // model.isBind(), and this screen is not finished.
        vm.loginByYZM(phone, yzm, model -> {
            if (model != null) {
                Navigation.GoToSelectHost(this, model.isBind());
            }
        });
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // None of these branches call finish, so this screen stays on the back stack behind
            // whatever each one opens.
            switch (v.getId()) {
                case R.id.tvGetYzm:
                    getYZM();
                    break;
                case R.id.btnSubmit:
                    login();
                    break;
                case R.id.tvPwdLogin:
                    Navigation.GoToLogin2(LoginActivity.this);
                    break;
                case R.id.btnRight2:
                    Navigation.GoToRegist(LoginActivity.this);
                    break;
                case R.id.ivWechat:
                    WeChatUtil.login(LoginActivity.this);
                    break;
            }
        }
    };

    @Override
    protected void doLoadData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }
}
