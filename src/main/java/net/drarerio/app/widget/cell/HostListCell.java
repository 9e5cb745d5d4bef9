/*
 * Binds one host to a swipe list row with delete and switch actions. bind derives a display name
 * and marks the main host with a trailing arrow. In the host list screen, tapping the main host
 * opens its edit screen. bind compares the host's serial with the session's selected host to hide
 * the switch action and to pick the status text and colour. Delete and switch pass the item to the
 * screen's listener, then close the swipe menu.
 */
package net.drarerio.app.widget.cell;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.setting.MyHostListActivity;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.HostModel;

public class HostListCell extends CellBase<HostModel> {

    private SwipeMenuLayout layout;
    private TextView tvDelete;
    private TextView tvChange;
    private RelativeLayout rlView;
    private TextView tvName;
    private TextView tvStatus;
    private TextView tvIP;

    private MyHostListActivity.HostOperListener listener;

    public HostListCell(Context context, MyHostListActivity.HostOperListener listener) {
        super(context, R.layout.layout_host_list_item);
        layout = (SwipeMenuLayout) JQ.$(view, R.id.rootView);
        tvDelete = (TextView) JQ.$(view, R.id.tvDelete);
        tvChange = (TextView) JQ.$(view, R.id.tvChange);
        rlView = (RelativeLayout) JQ.$(view, R.id.rlView);
        tvName = (TextView) JQ.$(view, R.id.tvName);
        tvStatus = (TextView) JQ.$(view, R.id.tvStatus);
        tvIP = (TextView) JQ.$(view, R.id.tvIP);

        this.listener = listener;
    }

    @Override
    public void bind(HostModel item, int pos) {
        super.bind(item, pos);

        // The name falls back to the first 10 characters of sn, then to a numbered label built
        // from pos + 1, so a first row with neither gets 主机1号.
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        } else if (!TextUtils.isEmpty(item.getSn())) {

            if (item.getSn().length() >= 10) {
                tvName.setText(item.getSn().substring(0, 10));
            } else {
                tvName.setText(item.getSn());
            }
        } else {
            tvName.setText("主机" + (pos + 1) + "号");
        }
        // Only main hosts get the arrow and a row click. Other hosts clear any click handler a
        // reused row may still hold.
        if(item.getMain()==1){
            tvIP.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.host_back, 0);
            // The edit screen is wired only when this cell lives in MyHostListActivity, which also
            // makes the Activity cast below hold.
            if(context instanceof MyHostListActivity){
                rlView.setOnClickListener((v)->{
                    Navigation.GoToEditHost((Activity) context,item);
                });
            }
        }else{
            tvIP.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rlView.setOnClickListener(null);
        }

        // The serial match ignores case, and a null item sn never matches. The selected host
        // itself gets no switch action.
        if (Session.getSelectHost() != null && Session.getSelectHost().getSn().equalsIgnoreCase(item.getSn())) {
            tvChange.setVisibility(View.GONE);
        } else {
            tvChange.setVisibility(View.VISIBLE);
        }


        // Status 1 counts as online; any other value shows the offline text in the error colour.
        if (item.getStatus() == 1) {
            if (Session.getSelectHost() != null && Session.getSelectHost().getSn().equalsIgnoreCase(item.getSn())) {
                tvStatus.setText("当前·在线");
                tvStatus.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                tvStatus.setText("在线");
                tvStatus.setTextColor(context.getResources().getColor(R.color.font_level_3));

            }

        } else {
            tvStatus.setText("离线");
            tvStatus.setTextColor(context.getResources().getColor(R.color.error));
        }

        tvIP.setText(item.getDevIp());

        // Handlers are set again on each bind so they act on the item just bound; the listener
        // runs before the swipe menu closes.
        tvDelete.setOnClickListener((v) -> {
            listener.onDelete(item);
            layout.quickClose();
        });

        tvChange.setOnClickListener((v) -> {
            listener.onChange(item);
            layout.quickClose();
        });

    }
}
