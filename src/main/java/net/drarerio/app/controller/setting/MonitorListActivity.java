/*
 * Lists monitors except those with device type 1 or 2, deletes a monitor from its row and opens
 * the add-monitor screen from the submit button. The view model is created in doLoadData and used
 * by onResume and the delete action, so doLoadData must have run before the first onResume. Every
 * resume refetches and refilters the whole list.
 */
package net.drarerio.app.controller.setting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.viewModels.MonitorListViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.MonitorListCell;

public class MonitorListActivity extends PEActivityBase {

    private TextView tvTitle;
    private TextView btnSubmit;
    private ListView mList;
    private ListViewAdapter<MonitorModel> adapter;
    private MonitorListViewModel monitorListViewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_monitor_list;
    }

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        mList = (ListView) $(R.id.mList);
        btnSubmit = (TextView) $(R.id.btnSubmit);

        tvTitle.setText(R.string.wd_str6);
        btnSubmit.setText(R.string.wd_str24);

        // Deleting sends deleteMonitor for the row's id and, only on success, removes that model
        // from the adapter without refetching.
        adapter = new ListViewAdapter<>(() -> new MonitorListCell(this, model ->
                monitorListViewModel.deleteMonitor(model.getId(), isSuccess -> {
                    if (isSuccess) {
                        adapter.getList().remove(model);
                        adapter.notifyDataSetChanged();
                    }
                })));
        mList.setAdapter(adapter);

        btnSubmit.setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {
        monitorListViewModel = new MonitorListViewModel();
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.btnSubmit:
                    Navigation.GoToAddMonitor(MonitorListActivity.this, null);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The data is reset on each resume before refetching. The callback ignores isSuccess, and
        // null or empty data yields an empty list that clears the rows.
        monitorListViewModel.setData(null);
        monitorListViewModel.getMonitorList(isSuccess -> {
            List<MonitorModel> list = monitorListViewModel.getData();
            List<MonitorModel> temp = new ArrayList<>();
            if (list != null && list.size() > 0) {
                for (MonitorModel model : list) {
                    // Example: device types 1, 3, 2 and 4 keep only the monitors of types 3 and 4.
                    if (model.getDeviceType() != 1 && model.getDeviceType() != 2) {
                        temp.add(model);
                    }
                }
            }
            adapter.setList(temp);
        });
    }
}
