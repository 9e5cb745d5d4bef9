/*
 * Lets the admin of the selected host pick another user and hand over the admin role. The user
 * list for the host's device id is fetched, filtered and shown. Tapping a row stores it as the
 * view model's selected admin and marks it alone as selected. The submit button needs a selection,
 * then asks for confirmation before sending the change by the selected user's relaId. On success
 * the local host is marked as not main, event 769 is posted so SettingFragment reloads user info,
 * and the activity closes.
 */
package net.drarerio.app.controller.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.AdminModel;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.AdminViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.TransferAdminListCell;
import net.wd.local.tiptool.widget.dialog.DrarerioTipDialog;

//移交管理员页
public class TransferAdminActivity extends PEActivityBase {

    private ListView mList;
    private TextView btnSubmit;
    private TextView tvTitle;

    private AdminViewModel vm = new AdminViewModel();

    private ListViewAdapter<AdminModel> adapter;

    @Override
    protected void doInitView() {
        mList = (ListView) $(R.id.mList);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        tvTitle = (TextView) $(R.id.tvTitle);

        adapter = new ListViewAdapter<>(() ->
                new TransferAdminListCell(this, admin -> selectAdmin(admin)));
        mList.setAdapter(adapter);

        btnSubmit.setText(R.string.confirm2);
        tvTitle.setText(R.string.wd_str4);

        btnSubmit.setOnClickListener(listener);
    }

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doLoadData() {
        getUserList();
    }

    private void getUserList() {
        if (NetworkUtil.isConnected()) {
            // With no selected host nothing is requested and the list stays empty.
            if (Session.getSelectHost() == null) {
                return;
            }
            vm.getUserList(Session.getSelectHost().getDeviceId(), result -> {
                if (result) {
                    List<AdminModel> data = vm.getData();
                    //移除用户名含下划线的用户
                    for (Iterator<AdminModel> iterator = data.iterator(); iterator.hasNext();) {
                        AdminModel model = iterator.next();
                        if (model.getUsername().contains("_")) {
                            iterator.remove();
                        }
                    }
                    // The filtered list is also the one the view model holds, so selectAdmin only
                    // walks rows that are shown.
                    adapter.setList(data);
                }
            });
        }
    }

    /**
     * Single choice: every row's flag is cleared first, then only toAdmin is set, so one row at
     * most is marked at any time.
     */
    private void selectAdmin(AdminModel toAdmin) {
        vm.setSelectedAdmin(toAdmin);
        List<AdminModel> data = vm.getData();
        for (AdminModel model : data) {
            model.setSelected(false);
        }
        toAdmin.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    private void changeAdmin() {
        if (NetworkUtil.isConnected()) {
            // vm.getSelectedAdmin() is not null here, because the submit handler checks it before
            // this method can run through the dialog.
            vm.changeAdmin(vm.getSelectedAdmin().getRelaId(), result -> {
                if (result) {
                    HostModel host = Session.getSelectHost();
                    // Setting main to 0 makes SettingFragment's updateUI show the ordinary-user
                    // view and hide the admin rows.
                    host.setMain(0);
                    Session.setSelectHost(host);
                    // 769 is the code that SettingFragment.onEventBase listens for to reload user
                    // info.
                    BusProviderUtil.getInstance().post(new EventBase<>(769));
                    finish();
                }
            });
        }
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.btnSubmit:
                    // Before the list has loaded, submit does nothing and shows no message.
                    if (vm.getData() == null) {
                        return;
                    }
                    if (vm.getSelectedAdmin() == null) {
                        Tip("请先点击选择用户");
                        return;
                    }
                    // changeAdmin runs only on confirm. Offline, confirming sends nothing, and the
                    // screen stays open with no message.
                    new DrarerioTipDialog(TransferAdminActivity.this, "本操作不可逆\n您真的确定移交管理员身份吗？", "移交管理员",
                            new DrarerioTipDialog.DialogListener() {
                        @Override
                        public void onConfrim() {
                            changeAdmin();
                        }

                        @Override
                        public void onCancl() {

                        }
                    }).show();
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_transfer_admin;
    }
}
