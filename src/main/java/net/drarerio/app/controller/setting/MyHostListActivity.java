/*
 * Lists the hosts bound to the user, switches the selected host, unbinds a host and starts binding
 * a new one by QR scan. getHostList fills the adapter and toggles between the list and the
 * llNoHost empty view, also changing the window background; delHost repeats that toggle using the
 * adapter's count. A switch, confirmed in a dialog, stores the host in Session, restarts the
 * WebSocket login, reloads the list and posts event code 514 on the bus. The add button launches a
 * scan whose result, in onActivityResult, opens the bind screen, and an event with code 513
 * reloads the list.
 */
package net.drarerio.app.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.squareup.otto.Subscribe;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.QRScanUtil;
import net.drarerio.app.viewModels.AdminViewModel;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.HostListCell;
import net.wd.local.tiptool.widget.dialog.DrarerioTipDialog;

/**
 * 主机列表
 */
public class MyHostListActivity extends PEActivityBase {

    private TextView tvTitle;
    private ListView mList;
    private TextView btnSubmit;
    private ListViewAdapter<HostModel> adapter;
    private View llNoHost;

    private HostListViewModel vm = new HostListViewModel();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_host_list;
    }

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doInitView() {
        mList = (ListView) $(R.id.mList);
        tvTitle = (TextView) $(R.id.tvTitle);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        llNoHost = (View) $(R.id.llNoHost);

        tvTitle.setText("我的主机");
        btnSubmit.setText("添加主机");

        // Each cell reports actions through HostOperListener: onChange asks for confirmation and
        // switches only on confirm, while cancel does nothing; onDelete unbinds at once without a
        // dialog.
        adapter = new ListViewAdapter<>(() -> new HostListCell(this, new HostOperListener() {
            @Override
            public void onChange(HostModel model) {
                // 切换主机
                new DrarerioTipDialog(MyHostListActivity.this,
                        "切换主机",
                        "是否将主机切换至\"" + model.getName() + "\"？",
                        model.getName(),
                        new DrarerioTipDialog.DialogListener() {
                            @Override
                            public void onConfrim() {
                                changeHost(model);
                            }

                            @Override
                            public void onCancl() {
                            }
                        }).show();
            }

            @Override
            public void onDelete(HostModel model) {
                delHost(model);
            }
        }));
        mList.setAdapter(adapter);

        // Starts with the list background; getHostList switches to white when there are no hosts.
        getWindow().setBackgroundDrawableResource(R.color.bg_color);

        btnSubmit.setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {
        getHostList();
    }

    private void getHostList() {
        // Offline or on a failed fetch nothing changes. A null or empty result shows the empty
        // view instead of the list.
        if (NetworkUtil.isConnected()) {
            vm.getHostList(isSuccess -> {
                if (isSuccess) {
                    adapter.setList(vm.getData());
                    if (vm.getData() != null && vm.getData().size() > 0) {
                        llNoHost.setVisibility(View.GONE);
                        mList.setVisibility(View.VISIBLE);
                        getWindow().setBackgroundDrawableResource(R.color.bg_color);
                    } else {
                        llNoHost.setVisibility(View.VISIBLE);
                        mList.setVisibility(View.GONE);
                        getWindow().setBackgroundDrawableResource(R.color.white);
                    }
                }
            });
        }
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit:
                    bindHost();
                    break;
            }
        }
    };

    private void bindHost() {
        // The scan result comes back through onActivityResult, which acts only on
        // QRScanUtil.REQUEST_CODE_SCAN.
        QRScanUtil.scan(this);
    }

    /**
     * 切换主机
     */
    final void changeHost(HostModel model) {
        // The new selection is stored first, then the WebSocket session is logged out, initialised
        // again and logged in; after that the list is reloaded and code 514 is posted for other
        // subscribers.
        Session.setSelectHost(model);
        WsMessageManager.getInstance().logout();
        WsMessageManager.getInstance().initWS();
        WsMessageManager.getInstance().login(null);
        Tip("切换成功");
        getHostList();

        BusProviderUtil.getInstance().post(new EventBase<>(514));
    }

    /**
     * 解绑主机
     */
    final void delHost(HostModel model) {
        // Unbinding uses AdminViewModel.unbindAdmin with the host's relaId. On success the row is
        // removed locally and the empty view follows the adapter count: removing the last host
        // leaves 0 rows, so llNoHost shows on a white background.
        new AdminViewModel().unbindAdmin(model.getRelaId(), isSuccess -> {
            if (isSuccess) {
                adapter.getList().remove(model);
                adapter.notifyDataSetChanged();
                if (adapter.getCount() > 0) {
                    llNoHost.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                    getWindow().setBackgroundDrawableResource(R.color.bg_color);
                } else {
                    llNoHost.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                    getWindow().setBackgroundDrawableResource(R.color.white);
                }
            }
        });
    }

    @Subscribe
    public void onEventBase(EventBase event) {
        // Code 513 reloads the host list; other codes are ignored.
        switch (event.code) {
            case 513:
                getHostList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only a RESULT_OK result with request code QRScanUtil.REQUEST_CODE_SCAN and non-null
            // data is handled. A missing SCAN_RESULT is ignored.
            if (requestCode == QRScanUtil.REQUEST_CODE_SCAN) {
                // originalValue is the raw text of the scanned code, passed unchanged to the
                // bind-host screen.
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    Navigation.GoToBindHost(this, obj.originalValue);
                }
            }
        }
    }

    /**
     * Callbacks given to each HostListCell: onChange to switch to that host, onDelete to unbind
     * it.
     */
    public interface HostOperListener {
        void onChange(HostModel model);

        void onDelete(HostModel model);
    }
}
