/*
 * Shows the hosts loaded by HostListViewModel, lets the user pick one to enter the app, and starts
 * a QR scan to bind a new host. doLoadData and an EventBase with code 513 both run getHostList,
 * which switches between the list and the empty view. Tapping a cell stores the host in Session,
 * starts the websocket session and opens home. A scan returns through onActivityResult and hands
 * the scanned text to the bind screen. A back press needs a second press within 2000 ms to exit.
 */
package net.drarerio.app.controller.launch;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.QRScanUtil;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.SelectListCell;

public class SelectHostActivity extends PEActivityBase {
    private ListViewAdapter<HostModel> adapter;
    private ListView mList;
    private TextView tvTitle, btnSubmit;
    private View llNoHost;
    private HostListViewModel vm = new HostListViewModel();
    private boolean isBind;

    @Override
    protected void doInitArgs() {
        // Defaults to true when the launching intent carries no "isBind" extra.
        isBind = getIntent().getBooleanExtra("isBind", true);
    }

    @Override
    protected void doInitView() {
        mList = (ListView) $(R.id.mList);
        tvTitle = (TextView) $(R.id.tvTitle);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        llNoHost = (View) $(R.id.llNoHost);

        tvTitle.setText(R.string.wd_str58);
        btnSubmit.setText(R.string.wd_str59);

        // The factory gives every cell the same tap callback, so a tap on any row goes straight to
        // selectHost with that row's model.
        adapter = new ListViewAdapter<>(() -> new SelectListCell(SelectHostActivity.this, model -> selectHost(model)));

        mList.setAdapter(adapter);

        // Gives the window the list background before the first load returns.
        getWindow().setBackgroundDrawableResource(R.color.bg_color);

        btnSubmit.setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {
        getHostList();
    }

    private void getHostList() {
        // Offline, nothing is requested and the views keep their current state; a failed request
        // likewise changes nothing.
        if (NetworkUtil.isConnected()) {
            vm.getHostList(success -> {
                if (success) {
                    adapter.setList(vm.getData());
                    // A null or empty result shows llNoHost on a white background; any hosts show
                    // the list on bg_color.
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

    private void selectHost(HostModel model) {
        // The host is stored before initWS and login run; home then opens, and
        // ActivityManagerUtil.finishAll is called last.
        Session.setSelectHost(model);
        WsMessageManager.getInstance().initWS();
        WsMessageManager.getInstance().login(null);
        Navigation.GoToHomeNavigation(this);
        ActivityManagerUtil.finishAll();
    }

    private void bindHost() {
        // The scan result comes back through onActivityResult under QRScanUtil.REQUEST_CODE_SCAN.
        QRScanUtil.scan(this);
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Only btnSubmit is registered with this listener, so only this case can fire.
            switch (v.getId()) {
                case R.id.btnSubmit:
                    bindHost();
                    break;
            }
        }
    };

    @Subscribe
    public void onEventBase(EventBase event) {
        // host list changed, reload it
        if (event.code == 513) {
            getHostList();
        }
    }

    /**
     * Request code QRScanUtil.REQUEST_CODE_SCAN carries an HmsScan under "SCAN_RESULT". Other
     * codes, cancelled scans and null data are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case QRScanUtil.REQUEST_CODE_SCAN:
                    HmsScan scanResult = data.getParcelableExtra("SCAN_RESULT");
                    if (scanResult != null) {
                        // The third argument is whether llNoHost is showing, which getHostList
                        // sets when the last successful load returned no hosts.
                        Navigation.GoToBindHost(SelectHostActivity.this, scanResult.originalValue, llNoHost.getVisibility() == View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_host_list;
    }

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at t shows the toast and records t; a press at t+1500 exits, while
            // one at t+2500 shows the toast again and resets firstTime.
            if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2000毫秒，则不退出
                Toast.makeText(SelectHostActivity.this, getString(R.string.wd_str56, AppUtil.getAppName(SelectHostActivity.this)), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {// 两次按键小于2秒时，退出应用
                try {
                    // If exitApp throws, the error is printed and the back key falls through to
                    // the default handling below.
                    ActivityManagerUtil.exitApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
