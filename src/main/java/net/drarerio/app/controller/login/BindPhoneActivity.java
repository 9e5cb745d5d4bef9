/*
 * Binds a phone number to the account by SMS code: the user requests a code, types it, and submits
 * both through LoginViewModel. Requesting a code disables its button and, on success, runs a
 * 60-second countdown that re-enables it. The submit button stays disabled until both fields hold
 * text. A successful bind opens host selection with false and closes this screen.
 */
package net.drarerio.app.controller.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.utils.CountDownUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.LoginViewModel;
import net.drarerio.app.widget.ClearEditText;
import net.drarerio.app.widget.NoDoubleClickListener;

/**
 * 绑定手机号页面
 */
public class BindPhoneActivity extends PEActivityBase {
    private TextView tvTitle, btnSubmit, tvGetYzm;
    private ClearEditText edtPhone, edtYzm;
    private CountDownUtil countDownUtil;
    private LoginViewModel vm = new LoginViewModel();

    @Override
    protected void doInitArgs() {
        // Counts down 60000 ms in 1000 ms ticks; each tick divides the remaining value by 1000, so
        // 45000 displays as 45s, and onFinish restores the label and re-enables the button.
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
        tvTitle = (TextView) $(R.id.tvTitle);
        edtPhone = (ClearEditText) $(R.id.edtPhone);
        edtYzm = (ClearEditText) $(R.id.edtYzm);
        tvGetYzm = (TextView) $(R.id.tvGetYzm);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        tvTitle.setText("绑定手机号");
        btnSubmit.setText("绑定");

        // Starts disabled because both fields are empty; the two watchers below apply the same
        // rule on every edit, so clearing either field disables it again.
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

        btnSubmit.setOnClickListener(listener);
        tvGetYzm.setOnClickListener(listener);
    }

    /**
     * 获取验证码
     */
    private void getYZM() {
        String phone = edtPhone.getText().toString();
        // An empty phone shows a tip and sends nothing; when offline the method returns with the
        // button still enabled.
        if (TextUtils.isEmpty(phone)) {
            Tip(R.string.wd_str43);
            return;
        }
        if (NetworkUtil.isConnected()) {
            // Disabled before the request so taps cannot send another while it is pending; a
            // failure re-enables it, and success hands it to the countdown.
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
     * 绑定手机号
     */
    private void bindPhone() {
        String phone = edtPhone.getText().toString();
        String yzm = edtYzm.getText().toString();

        // No field check happens here. Submit is only enabled when both fields are non-empty. A
        // refusal leaves the user on this screen.
        vm.bindPhoneByYZM(phone, yzm, result -> {
            if (result) {
                // Passes false to host selection, and finish removes this screen so back does not
                // return to it.
                Navigation.GoToSelectHost(this, false);
                finish();
            }
        });
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit:
                    bindPhone();
                    break;
                case R.id.tvGetYzm:
                    getYZM();
                    break;
            }
        }
    };

    @Override
    protected void doLoadData() {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }
}
