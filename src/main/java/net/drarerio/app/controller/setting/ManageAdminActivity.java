/*
 * Shows the selected host's administrators and its extended users in one list, deletes a row on
 * request and opens the two add screens. On load, and when an Otto event with code 1025 arrives,
 * getUserList fetches the extended users into extendVM and, only if that succeeds, the
 * administrators into vm. Administrators whose user id also appears among the extended users are
 * dropped. The adapter then gets the remaining administrators followed by every extended user.
 * Each row's delete action picks its server call by getExtendNo, and a successful call removes
 * only that row locally.
 */
package net.drarerio.app.controller.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ez.stream.JsonUtils;
import com.squareup.otto.Subscribe;

import java.util.Iterator;
import java.util.List;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.AdminModel;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.AdminViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.AdminListCell;

public class ManageAdminActivity extends PEActivityBase {

    private TextView tvTitle;
    private TextView btnSubmit;
    private ListView mList;
    private ListViewAdapter<AdminModel> adapter;
    private AdminViewModel vm = new AdminViewModel();
    private AdminViewModel extendVM = new AdminViewModel();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manage_admin;
    }

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        mList = (ListView) $(R.id.mList);

        tvTitle.setText(R.string.wd_str9);

        // Rows with getExtendNo above zero are extended users and are removed with
        // removeExtendUser; zero or below means an administrator, unbound with unbindAdmin.
        adapter = new ListViewAdapter<>(() -> new AdminListCell(this, model -> {
            if (model.getExtendNo() > 0) {
                delExtendUser(model);
            } else {
                delAdmin(model);
            }
        }));
        mList.setAdapter(adapter);

        findViewById(R.id.add_user).setOnClickListener(listener);
        findViewById(R.id.add_exclude_user).setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {
        getUserList();
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.add_user:
                    Navigation.GoToAddAdmin(ManageAdminActivity.this, null);
                    break;
                case R.id.add_exclude_user:
                    Navigation.GoToAddExtendUser(ManageAdminActivity.this, null);
                    break;
            }
        }
    };

    private void getUserList() {
        // Offline, or with no selected host, nothing is fetched and the current rows stay.
        if (NetworkUtil.isConnected()) {
            if (Session.getSelectHost() == null) {
                return;
            }
            extendVM.getExtendUserList(Session.getSelectHost().getDeviceId(), isSuccess -> {
                if (isSuccess) {
                    // The administrator fetch is nested so it starts only after the extended list
                    // has arrived, because the merge below needs both lists; if the extended fetch
                    // fails, administrators are not loaded either.
                    vm.getUserList(Session.getSelectHost().getDeviceId(), adminsLoaded -> {
                        if (adminsLoaded) {
                            List<AdminModel> list = vm.getData();
                            // 管理员列表添加被排除用户
                            Iterator<AdminModel> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                AdminModel item = iterator.next();
                                LogUtil.i(TAG, JsonUtils.toJson(item));
                                if (isExtendUser(item, extendVM.getData())) {
                                    iterator.remove();
                                }
                            }

                            // The administrators are set first and the extended users added after
                            // them, so extended rows come last.
                            adapter.setList(list);
                            adapter.addList(extendVM.getData());
                        }
                    });

                    LogUtil.d(TAG, "getExtendUserList: " + GsonUtil.GsonString(extendVM.getData()));
                }
            });
        }
    }

    /**
     * Linear search by user id; a null or empty list never matches.
     */
    private boolean isExtendUser(AdminModel model, List<AdminModel> list) {
        if (list == null || list.isEmpty()) return false;
        for (AdminModel item : list) {
            if (model.getUserId() == item.getUserId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing offline or on failure; on success only the tapped model is removed from the
     * adapter's list and the view redrawn, without refetching.
     */
    private void delAdmin(AdminModel model) {
        if (NetworkUtil.isConnected()) {
            vm.unbindAdmin(model.getRelaId(), isSuccess -> {
                if (isSuccess) {
                    adapter.getList().remove(model);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Same flow as delAdmin, but sends removeExtendUser for the row's relaId.
     */
    private void delExtendUser(AdminModel model) {
        if (NetworkUtil.isConnected()) {
            vm.removeExtendUser(model.getRelaId(), isSuccess -> {
                if (isSuccess) {
                    adapter.getList().remove(model);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Otto subscriber: code 1025 reloads both lists, and any other code is ignored.
     */
    @Subscribe
    public void onEventBase(EventBase event) {
        switch (event.code) {
            case 1025:
                getUserList();
                break;
        }
    }
}
