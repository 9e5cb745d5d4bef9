/*
 * Changes a host's password. The host comes from the "host" extra; the password is entered twice,
 * and both entries must be non-empty and equal. When the network is connected, the view model's
 * updateInfo is called with the host's device id. On success it shows a tip, posts event 513 on
 * the bus, returns the new password under "pwd" with RESULT_OK, and closes.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;

public class ChangeHostPwdActivity extends PEActivityBase {
    private EditText edtPwd;
    private EditText edtRePwd;
    private HostListViewModel vm = new HostListViewModel();
    private TextView tvTitle;
    private TextView btnSubmit;
    private HostModel hostModel;

    @Override
    protected void doInitArgs() {
        // The "host" extra must be present: changePwd reads its device id without a null check.
        hostModel = (HostModel) getIntent().getSerializableExtra("host");
    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        edtPwd = (EditText) $(R.id.edtPwd);
        edtRePwd = (EditText) $(R.id.edtRePwd);
        btnSubmit = (TextView) $(R.id.btnSubmit);

        tvTitle.setText("修改主机密码");
        btnSubmit.setText(R.string.confirm2);

        btnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
               changePwd();
            }
        });
    }

    private void changePwd() {
        String pwd = edtPwd.getText().toString();
        String repwd = edtRePwd.getText().toString();

        // Checks run in order, so only the first failing rule shows its tip.
        if (TextUtils.isEmpty(pwd)) {
            Tip("请输入密码");
            return;
        }

        if (TextUtils.isEmpty(repwd)) {
            Tip("请再次输入确认密码");
            return;
        }

        // The two entries are compared with letter case, so "Abc" and "abc" count as different.
        if (!pwd.equals(repwd)) {
            Tip("两次密码不相同");
            return;
        }

        // When offline, nothing is sent and no tip is shown.
        if (NetworkUtil.isConnected()) {
            vm.updateInfo("", pwd, hostModel.getDeviceId(), succ -> {
                if (succ) {
                    Tip("修改成功");
                    // Event 513 is also posted by EditHostActivity after a rename or a delete, so
                    // listeners for it see every host change.
                    BusProviderUtil.getInstance().post(new EventBase<>(513));
                    Intent intent = new Intent();
                    // EditHostActivity reads this "pwd" extra in onActivityResult to update its
                    // shown password.
                    intent.putExtra("pwd", pwd);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected void doLoadData() {

    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_host_pwd;
    }
}
