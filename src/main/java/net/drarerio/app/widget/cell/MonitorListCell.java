/*
 * Binds a monitor device to a swipe-menu row showing its name and region and room text; the delete
 * action goes to the listener and a tap on the row body opens the add-monitor screen for the item.
 */
package net.drarerio.app.widget.cell;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.utils.exts.Act1;

public class MonitorListCell extends CellBase<MonitorModel> {
    private Act1<MonitorModel> listener;

    private SwipeMenuLayout layout = (SwipeMenuLayout) JQ.$(view, R.id.rootView);
    private TextView tvDelete = (TextView) JQ.$(view, R.id.tvDelete);
    private RelativeLayout rlView = (RelativeLayout) JQ.$(view, R.id.rlView);
    private TextView tvName = (TextView) JQ.$(view, R.id.tvName);
    private TextView tv_address = (TextView) JQ.$(view, R.id.tv_address);

    public MonitorListCell(Context context, Act1<MonitorModel> listener) {
        super(context, R.layout.layout_monitor_list_item);
        this.listener = listener;
    }

    @Override
    public void bind(MonitorModel item, int position) {
        super.bind(item, position);
        tvName.setText(item.getDeviceName());
        // Joined with one space, so region "A" and room "B" show as "A B".
        tv_address.setText(item.getRegionDesc()+" "+item.getRoomDesc());
        tvDelete.setOnClickListener(view -> {
            // Closes the swipe menu before notifying the listener, so the row is not left open.
            layout.quickClose();
            listener.run(item);
        });

        rlView.setOnClickListener(v -> {
            // Requires the cell's context to be an Activity, as it is cast here.
            Navigation.GoToAddMonitor((Activity) context, item);
        });
    }
}
