/*
 * Shows a registration screen that takes a phone number, a code sent to that phone and a password
 * typed twice. The submit button is enabled only while all four fields hold text. Tapping tvGetYzm
 * asks the view model to send a code and, on success, starts a 60-second countdown that holds the
 * button disabled until it ends. Submitting checks that the two passwords match before calling the
 * view model. A non-null user leads on to host selection, as in the login screen.
 */
package net.drarerio.app.controller.login;

import android.text.InputType;
import android.text.TextUtils;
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
import net.drarerio.app.utils.CountDownUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.exts.Act0;
import net.drarerio.app.viewModels.LoginViewModel;
import net.drarerio.app.widget.ClearEditText;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.wd.local.tiptool.util.HintUtil;

public class RegistActivity extends PEActivityBase {
    private TextView tvTitle;
    private ClearEditText edtRePwd, edtPwd;
    private ImageView ivChangeSee1, ivChangeSee2;
    /**
     * Two independent visibility flags, one for edtPwd (ivChangeSee1) and one for edtRePwd
     * (ivChangeSee2), each starting false.
     */
    private boolean canSee1 = false, canSee2 = false;
    private TextView tvAgreement;
    private TextView btnSubmit;
    private ClearEditText edtPhone, edtYzm;
    private TextView tvGetYzm;
    private LoginViewModel vm = new LoginViewModel();
    /**
     * Built in doInitArgs but only started after a successful code request, so its callbacks run
     * once tvGetYzm is already bound.
     */
    private CountDownUtil countDownUtil;

    @Override
    protected void doInitArgs() {
        // Runs 60,000 ms with 1,000 ms ticks. onTick shows whole seconds left, so 45,000 ms reads
        // "45s". onFinish puts back the original label and re-enables the button for another
        // request.
        countDownUtil = new CountDownUtil(1000 * 60, 1000, new CountDownUtil.CountTimeListener() {
            @Override
            public void onTick(long time) {
                tvGetYzm.setText(time / 1000 + "s");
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
        tvTitle = (TextView) $(R.id.tvTitle);
        edtRePwd = (ClearEditText) $(R.id.edtRePwd);
        edtPwd = (ClearEditText) $(R.id.edtPwd);
        ivChangeSee1 = (ImageView) $(R.id.ivChangeSee1);
        ivChangeSee2 = (ImageView) $(R.id.ivChangeSee2);
        tvTitle.setText(R.string.wd_str40);
        btnSubmit.setText(R.string.confirm2);
        btnSubmit.setEnabled(false);
        // All four fields share one callback, so a change in any of them re-checks the whole form.
        edtRePwd.setOnTextChanged(callback);
        edtPwd.setOnTextChanged(callback);
        edtPhone.setOnTextChanged(callback);
        edtYzm.setOnTextChanged(callback);
        String str = getString(R.string.wd_str48);
        List<AgreementModel> agreementModelList = new ArrayList<>();
        agreementModelList.add(new AgreementModel(7, 14, () -> {
            if (Session.getAppConfigModel().getUserProtocolUrl() != null) {
                Navigation.GoToWebShow(RegistActivity.this, Session.getAppConfigModel().getUserProtocolUrl());
            }
        }));
        agreementModelList.add(new AgreementModel(16, 21, () -> {
            if (Session.getAppConfigModel().getPrivatePolicyUrl() != null) {
                Navigation.GoToWebShow(RegistActivity.this, Session.getAppConfigModel().getPrivatePolicyUrl());
            }
        }));
        AgreementUtil.doChange(tvAgreement, str, agreementModelList);
        btnSubmit.setOnClickListener(listener);
        tvGetYzm.setOnClickListener(listener);
        findViewById(R.id.tvLogin).setOnClickListener(listener);
        findViewById(R.id.ivChangeSee1).setOnClickListener(listener);
        findViewById(R.id.ivChangeSee2).setOnClickListener(listener);
    }

    /**
     * Enables the submit button only when phone, code, password and repeated password are all
     * non-empty. One empty field, such as a missing code, keeps it disabled.
     */
    Act0 callback = () -> {
        if (edtPhone.length() > 0 && edtYzm.length() > 0 && edtPwd.length() > 0 && edtRePwd.length() > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    };


    @Override
    protected void doLoadData() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_regist;
    }

    /**
     * Dispatches by view id for submit, the login link, the two eye icons and the code button;
     * other ids do nothing.
     */
    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit://注册
                    regist();
                    break;
                case R.id.tvLogin://登录
                    Navigation.GoToLogin(RegistActivity.this);
                    break;
                // Each eye icon toggles only its own field and flag, so one password can be shown
                // while the other stays masked.
                case R.id.ivChangeSee1:
                    if (canSee1) {
                        canSee1 = false;
                        ivChangeSee1.setImageResource(R.mipmap.nosee_icon);
                        edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        canSee1 = true;
                        ivChangeSee1.setImageResource(R.mipmap.see_icon);
                        edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    break;
                case R.id.ivChangeSee2:
                    if (canSee2) {
                        canSee2 = false;
                        ivChangeSee2.setImageResource(R.mipmap.nosee_icon);
                        edtRePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        canSee2 = true;
                        ivChangeSee2.setImageResource(R.mipmap.see_icon);
                        edtRePwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    break;
                case R.id.tvGetYzm://获取验证码
                    getYZM();
                    break;
            }
        }
    };

    /**
     * Requests a code for the typed phone number; an empty number shows a tip and sends nothing.
     */
    private void getYZM() {
        String phone = edtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Tip(R.string.wd_str43);
            return;
        }
        // When there is no connection, nothing is sent, no message is shown and the button keeps
        // its current state.
        if (NetworkUtil.isConnected()) {
            // Disabled before the request so further taps cannot send more requests while this one
            // is pending.
            tvGetYzm.setEnabled(false);
            vm.getYZM(phone, success -> {
                // Success starts the countdown, which re-enables the button when it finishes.
                // Failure re-enables the button right away so the user can retry.
                if (success) {
                    countDownUtil.start();
                    tvGetYzm.setEnabled(false);
                } else {
                    tvGetYzm.setEnabled(true);
                }
            });
        }
    }

    private void regist() {
        String phone = edtPhone.getText().toString();
        String yzm = edtYzm.getText().toString();
        String pwd = edtPwd.getText().toString();
        // The two passwords must match exactly before anything is sent; on a mismatch a hint is
        // shown and registration stops.
        if (!pwd.equals(edtRePwd.getText().toString())) {
            HintUtil.showHint("两次输入的密码不相同");
            return;
        }
        // Phone and code are sent as typed; only the password pair is checked locally.
        vm.regist(phone, yzm, pwd, userInfoModel -> {
            if (userInfoModel != null) {
                Navigation.GoToSelectHost(RegistActivity.this, userInfoModel.isBind());
            }
        });
    }
}
