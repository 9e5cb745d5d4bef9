/*
 * Timed-task list screen where rows can be enabled, disabled or deleted, and a button opens the
 * add-task screen. Results from the view model arrive through callbacks registered once in regist.
 * A successful list load hands vm.getData() to the adapter, and a failed delete or enable triggers
 * a full reload so the rows match the server again. Requests are sent only when the network is
 * connected. Returning with RESULT_OK reloads the list, and onDestroy calls vm.unregistTimeTaskWS.
 */
package net.drarerio.app.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.models.TimeTaskModel;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.TimeTaskViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.TimeTaskCell;

//定时任务页面
public class TimedTaskActivity extends PEActivityBase {
    private TextView tvTitle;
    private TextView btnSubmit;
    private ListView mList;
    TimeTaskViewModel vm;
    ListViewAdapter<TimeTaskModel> adapter;

    @Override
    protected void doInitArgs() {
        // The view model is given this activity's Lifecycle when it is built.
        vm = new TimeTaskViewModel(getLifecycle());
    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        mList = (ListView) $(R.id.mList);
        btnSubmit = (TextView) $(R.id.btnSubmit);

        tvTitle.setText(R.string.wd_str7);
        btnSubmit.setText(R.string.wd_str76);

        // Each row cell gets a listener that routes enable and delete back into this activity's
        // request methods.
        adapter = new ListViewAdapter<>(() ->
                new TimeTaskCell(this, new TaskOperListener() {
                    @Override
                    public void onEnable(String ruleId, boolean checked) {
                        // Enabling changes nothing locally. If the server reports failure, the
                        // reload resets the row's switch.
                        enableTimeTask(ruleId, checked);
                    }

                    @Override
                    public void onDelete(TimeTaskModel model) {
                        // Deletion is optimistic: the row is removed locally right away. If the
                        // server reports failure, the callback registered in regist reloads the
                        // whole list. Offline, nothing is sent and the row stays.
                        if (!NetworkUtil.isConnected()) {
                            return;
                        }
                        delTimeTask(model.getRule_id());
                        vm.getData().remove(model);
                        adapter.notifyDataSetChanged();
                    }
                }));
        mList.setAdapter(adapter);

        btnSubmit.setOnClickListener(listener);

    }

    @Override
    protected void doLoadData() {
        // The callbacks are registered before the first request, so the list result has a handler
        // when it arrives.
        regist();
        getTimedTaskList();
    }

    private void regist() {
        vm.registTimeTaskListWS(result -> {
            if (result) {
                List<TimeTaskModel> data = vm.getData();
                adapter.setList(data);
            }
        });

        vm.registdelTaskWS(result->{
            // A failed delete reloads the list, which brings back the row that onDelete removed
            // locally.
            if (result==false) {
                getTimedTaskList();
            }
        });

        vm.registEnableTaskWS(result->{
            if (result==false) {
                getTimedTaskList();
            }
        });
    }

    private void getTimedTaskList() {
        if (NetworkUtil.isConnected()) {
            vm.getTimeTask();
        }
    }

    final void delTimeTask(String ruleId) {
        if (NetworkUtil.isConnected()) {
            vm.delTimeTask(ruleId);
        }
    }

    final void enableTimeTask(String ruleId, Boolean enable) {
        if (NetworkUtil.isConnected()) {
            vm.enableTimeTask(ruleId, enable);
        }
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.btnSubmit: {
                    //跳转至添加定时任务页
                    Navigation.GoToAddTimedTask(TimedTaskActivity.this, null);
                    break;
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add screen reloads the list, so a cancelled add leaves it as it
        // is.
        if (resultCode == Activity.RESULT_OK) {
            getTimedTaskList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.unregistTimeTaskWS();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_time_task;
    }

    /**
     * Callbacks from a row cell: the toggle passes the rule id and the new state, and delete
     * passes the whole model so it can be removed from the list.
     */
    public interface TaskOperListener {
        void onEnable(String ruleId, boolean checked);

        void onDelete(TimeTaskModel model);
    }
}
