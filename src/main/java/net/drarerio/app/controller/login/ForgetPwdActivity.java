/*
 * Resets the password using a phone number, an SMS code and a new password typed twice. One shared
 * callback enables submit only when all four fields hold text. The code request disables its
 * button and starts a 60-second countdown on success. Submit checks that the two passwords match
 * before calling LoginViewModel.changePwd, and closes the screen on success. Two eye icons each
 * flip their own flag and switch one password field between hidden and visible input.
 */
package net.drarerio.app.controller.login;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.utils.CountDownUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.exts.Act0;
import net.drarerio.app.viewModels.LoginViewModel;
import net.drarerio.app.widget.ClearEditText;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.wd.local.tiptool.util.HintUtil;

public class ForgetPwdActivity extends PEActivityBase {
    private TextView tvTitle, btnSubmit, tvGetYzm;
    private ClearEditText edtPhone, edtYzm, edtRePwd, edtPwd;
    private ImageView ivChangeSee1, ivChangeSee2;
    private boolean canSee1 = false, canSee2 = false;

    private CountDownUtil countDownUtil;
    private LoginViewModel vm = new LoginViewModel();

    @Override
    protected void doInitArgs() {
        // Uses the same 60000 ms / 1000 ms countdown as the other login screens: a remaining 30000
        // shows 30s, and onFinish restores the label and re-enables the button.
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
        tvTitle = (TextView) $(R.id.tvTitle);
        edtRePwd = (ClearEditText) $(R.id.edtRePwd);
        edtPwd = (ClearEditText) $(R.id.edtPwd);
        ivChangeSee1 = (ImageView) $(R.id.ivChangeSee1);
        ivChangeSee2 = (ImageView) $(R.id.ivChangeSee2);

        btnSubmit.setText(R.string.confirm2);

        // Stays disabled until an edit makes callback see all four fields filled.
        btnSubmit.setEnabled(false);
        // Registering callback on every field means any edit, including clearing one, recomputes
        // the state.
        edtRePwd.setOnTextChanged(callback);
        edtPwd.setOnTextChanged(callback);
        edtPhone.setOnTextChanged(callback);
        edtYzm.setOnTextChanged(callback);

        btnSubmit.setOnClickListener(listener);
        tvGetYzm.setOnClickListener(listener);
        findViewById(R.id.ivWechat).setOnClickListener(listener);
        findViewById(R.id.tvLogin).setOnClickListener(listener);
        findViewById(R.id.ivChangeSee1).setOnClickListener(listener);
        findViewById(R.id.ivChangeSee2).setOnClickListener(listener);
    }

    /**
     * Example: with phone, code and password filled but the repeat empty, submit stays disabled;
     * typing one character in the repeat enables it.
     */
    Act0 callback = () -> {
        if (edtPhone.length() > 0 && edtYzm.length() > 0 && edtPwd.length() > 0 && edtRePwd.length() > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    };

    /**
     * 获取验证码
     */
    private void getYZM() {
        String phone = edtPhone.getText().toString();
        // An empty phone shows a tip; offline, nothing is sent and the button stays enabled.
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
     * 忘记密码
     */
    private void forgetPwd() {
        String phone = edtPhone.getText().toString();
        String yzm = edtYzm.getText().toString();
        String userpassword = edtPwd.getText().toString();
        // Checked locally before any request: "abc" against "abd" shows a hint and sends nothing.
        // Matching strings go to changePwd along with the phone and code.
        if (!userpassword.equals(edtRePwd.getText().toString())) {
            HintUtil.showHint("两次输入的密码不相同");
            return;
        }

        vm.changePwd(phone, yzm, userpassword, success -> {
            // Only success shows the tip and closes the screen; a refusal leaves the fields as
            // typed.
            if (success) {
                Tip("密码修改成功");
                finish();
            }
        });
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit:
                    forgetPwd();
                    break;
                case R.id.tvGetYzm:
                    getYZM();
                    break;
                case R.id.tvLogin:
                    // Opens the login screen without finishing this one.
                    Navigation.GoToLogin(ForgetPwdActivity.this);
                    break;
                case R.id.ivChangeSee1:
                    // canSee1 records whether edtPwd is shown in plain text; each tap flips it and
                    // swaps the icon and input type together so they stay in step.
                    if (canSee1) {
                        canSee1 = false;
                        ivChangeSee1.setImageResource(R.mipmap.nosee_icon);
                        // The password variation only takes effect when combined with
                        // TYPE_CLASS_TEXT.
                        edtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    } else {
                        canSee1 = true;
                        ivChangeSee1.setImageResource(R.mipmap.see_icon);
                        edtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                    break;
                case R.id.ivChangeSee2:
                    // Same toggle for edtRePwd, tracked separately by canSee2.
                    if (canSee2) {
                        canSee2 = false;
                        ivChangeSee2.setImageResource(R.mipmap.nosee_icon);
                        edtRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    } else {
                        canSee2 = true;
                        ivChangeSee2.setImageResource(R.mipmap.see_icon);
                        edtRePwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    }
                    break;
            }
        }
    };

    @Override
    protected void doLoadData() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget_pwd;
    }
}
