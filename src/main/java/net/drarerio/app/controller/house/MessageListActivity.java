/*
 * Shows the user's messages in a ListView inside a SpringView that supports pull-to-refresh and
 * load-more, plus a button that clears all messages. doLoadData starts the first load, and the
 * SpringView listener starts refreshes and further pages. All three go through loadData, which
 * asks the view model for data and updates the list, empty-state view, footer and clear button in
 * its callback. The clear button is visible only while messages exist. It opens a confirmation
 * dialog whose confirm action calls clearData.
 */
package net.drarerio.app.controller.house;

import java.util.ArrayList;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.container.KBDobbinHeader;
import com.liaoinstan.springview.widget.SpringView;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.models.UserMessageModel;
import net.drarerio.app.utils.DataLoadDirection;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.UserMsgViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.UserMsgListCell;
import net.wd.local.tiptool.widget.dialog.DrarerioTipDialog;

public class MessageListActivity extends PEActivityBase {
    private ListViewAdapter<UserMessageModel> adapter;

    /**
     * Holds the loaded messages; the adapter and the empty-state checks read them through getData.
     */
    private UserMsgViewModel vm = new UserMsgViewModel();

    private SpringView springview;
    private ListView mList;
    private TextView tvTitle;
    private TextView btnRight2;
    private View llNoMsg;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void doInitView() {
        mList = (ListView) $(R.id.mList);
        tvTitle = (TextView) $(R.id.tvTitle);
        springview = (SpringView) $(R.id.springview);
        btnRight2 = (TextView) $(R.id.btnRight2);
        llNoMsg = $(R.id.llNoMsg);

        tvTitle.setText(R.string.wd_str77);
        btnRight2.setText(R.string.wd_str78);
        // Stays hidden until a load returns at least one message.
        btnRight2.setVisibility(View.GONE);
        adapter = new ListViewAdapter<>(() -> new UserMsgListCell(this));
        mList.setAdapter(adapter);

        springview.setHeader(new KBDobbinHeader(this));
        springview.setFooter(new AliFooter(this));
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadData(DataLoadDirection.Refresh);
            }

            @Override
            public void onLoadmore() {
                loadData(DataLoadDirection.LoadMore);
            }
        });

        btnRight2.setOnClickListener(listener);
    }

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doLoadData() {
        loadData(DataLoadDirection.INIT);
    }

    /**
     * The type is a DataLoadDirection: INIT for the first load, Refresh for refresh, and LoadMore
     * for load-more. Only INIT and Refresh replace the list and toggle the empty view and clear
     * button. Load-more only notifies the adapter.
     */
    private void loadData(int type) {
        if (NetworkUtil.isConnected()) {
            vm.loadData(type, re -> {
                if (re) {
                    if (type == DataLoadDirection.Refresh || type == DataLoadDirection.INIT) {
                        // A fresh load re-enables load-more, since a short page may have disabled
                        // it earlier.
                        springview.setEnableFooter(true);
                        adapter.setList(vm.getData());
                        // A null or empty result shows the empty-state view and hides the clear
                        // button; otherwise the reverse.
                        if (vm.getData() == null || vm.getData().size() <= 0) {
                            llNoMsg.setVisibility(View.VISIBLE);
                            btnRight2.setVisibility(View.GONE);
                        } else {
                            llNoMsg.setVisibility(View.GONE);
                            btnRight2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // A total that is not a multiple of 20 is taken to mean no further page, so
                    // load-more is turned off: 45 messages give 5 and disable the footer, while 40
                    // give 0 and keep it.
                    int more = vm.getData().size() % 20;
                    if (more > 0) {
                        springview.setEnableFooter(false);
                    }
                }
                // Runs after both success and failure so the refresh or load-more animation always
                // stops.
                springview.onFinishFreshAndLoad();
            });
        } else {
            // Offline, no request is made and only the animation is stopped.
            springview.onFinishFreshAndLoad();
        }
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            // Only the clear button is handled; clearing needs confirmation in the dialog first.
            if (v.getId() == R.id.btnRight2) {
                new DrarerioTipDialog(MessageListActivity.this, "确定清除所有消息吗？", new DrarerioTipDialog.DialogListener() {
                    @Override
                    public void onConfrim() {
                        //用户确定清空数据
                        clearData();
                    }

                    @Override
                    public void onCancl() {

                    }
                }).show();
            }
        }
    };

    //清空消息
    private void clearData() {
        // Offline, the clear request is skipped and the list is left unchanged.
        if (!NetworkUtil.isConnected()) {
            return;
        }
        vm.clearMsg(re -> {
            // On success the list is emptied, the empty-state view is shown and the clear button
            // is hidden. A failed clear leaves the screen as it was.
            if (re) {
                //清除消息成功，页面显示暂无内容
                adapter.setList(new ArrayList<>());
                llNoMsg.setVisibility(View.VISIBLE);
                btnRight2.setVisibility(View.GONE);
            }
        });
    }
}
