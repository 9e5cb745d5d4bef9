/*
 * Shows one host from the "host" extra, with its IP, name, password and serial number, and lets
 * the user rename it, change its password, or delete it. A rename goes through an edit dialog to
 * updateInfo. The password row opens ChangeHostPwd, and the returned password is shown when that
 * screen ends with RESULT_OK. Delete asks for confirmation, then unbinds the host by its relation
 * id. A successful rename or delete posts bus event 513, and a delete also closes the screen.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.AdminViewModel;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.wd.local.tiptool.widget.dialog.DrarerioEditDialog;
import net.wd.local.tiptool.widget.dialog.DrarerioTipDialog;

public class EditHostActivity extends PEActivityBase {
    private TextView tvHostName;
    private TextView tvIP;
    private TextView tvHostPwd;
    private TextView tvTitle;
    private TextView tvHostNo;

    private HostListViewModel vm = new HostListViewModel();
    private HostModel hostModel;

    @Override
    protected void doInitArgs() {
        // Every view setup and action below reads this host, so the extra must be present.
        hostModel = (HostModel) getIntent().getSerializableExtra("host");
    }

    @Override
    protected void doInitView() {
        tvHostName = (TextView) $(R.id.tvHostName);
        tvIP = (TextView) $(R.id.tvIP);
        tvHostPwd = (TextView) $(R.id.tvHostPwd);
        tvTitle = (TextView) $(R.id.tvTitle);
        tvHostNo = (TextView) $(R.id.tvHostNo);
        tvTitle.setText("查看/编辑主机");

        tvIP.setText(hostModel.getDevIp());
        tvHostName.setText(hostModel.getName());
        tvHostPwd.setText(hostModel.getPwd());
        tvHostNo.setText(hostModel.getSn());

        findViewById(R.id.llHostPwd).setOnClickListener(listener);
        findViewById(R.id.llEditName).setOnClickListener(listener);
        findViewById(R.id.btnSubmit).setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {

    }


    /**
     * The label is already set to the new name when this runs. hostModel keeps the old name until
     * the call succeeds, so on failure the label is restored from it. When offline, the new label
     * stays and nothing is sent.
     */
    private void updateHostInfo(String name) {
        if (NetworkUtil.isConnected()) {
            vm.updateInfo(name, "", hostModel.getDeviceId(), succ -> {
                if (succ) {
                    hostModel.setName(name);
                    BusProviderUtil.getInstance().post(new EventBase<>(513));
                } else {
                    tvHostName.setText(hostModel.getName());
                }
            });
        }
    }

    /**
     * Unbinding uses the host's relation id, not its device id; the screen closes only on success.
     */
    private void delHost(HostModel hostModel) {
        if (NetworkUtil.isConnected()) {
            AdminViewModel vm = new AdminViewModel();
            vm.unbindAdmin(hostModel.getRelaId(), (succ -> {
                if (succ) {
                    BusProviderUtil.getInstance().post(new EventBase<>(513));
                    this.finish();
                }
            }));
        }
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.llEditName:
                    // This local listener hides the field of the same name inside this case. The
                    // dialog listener is a different type.
                    DrarerioEditDialog.DialogListener listener = new DrarerioEditDialog.DialogListener() {
                        @Override
                        public void onConfrim(String str) {
                            // The label changes before the server call, and updateHostInfo reverts
                            // it on failure.
                            tvHostName.setText(str);
                            updateHostInfo(str);
                        }

                        @Override
                        public void onCancl() {

                        }
                    };
                    DrarerioEditDialog dialog = new DrarerioEditDialog(EditHostActivity.this, "编辑主机名称", "请输入主机名称", listener);
                    dialog.show();
                    break;
                case R.id.llHostPwd:
                    // The password change screen returns its result through onActivityResult
                    // below.
                    Navigation.GoToChangeHostPwd(EditHostActivity.this, hostModel);
                    break;
                case R.id.btnSubmit:
                    DrarerioTipDialog.DialogListener dialogListener = new DrarerioTipDialog.DialogListener() {
                        @Override
                        public void onConfrim() {
                            delHost(hostModel);
                        }

                        @Override
                        public void onCancl() {

                        }
                    };
                    // Deleting happens only after the user confirms in this dialog; cancel does
                    // nothing.
                    DrarerioTipDialog ptd = new DrarerioTipDialog(EditHostActivity.this, "确定删除主机吗？", dialogListener);
                    ptd.show();
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with RESULT_OK, whatever its request code, is taken as a new password from
        // the "pwd" extra, and both the model and the label are updated.
        if (resultCode == RESULT_OK) {
            String pwd = data.getStringExtra("pwd");
            hostModel.setPwd(pwd);
            tvHostPwd.setText(hostModel.getPwd());
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_host;
    }
}
