/*
 * Binds a video intercom device to a swipeable list row. The constructor finds the row's views
 * once, and each bind fills in the name and the region-plus-room text and then wires two taps.
 * Tapping the revealed delete action closes the swipe menu before handing the item to the listener
 * given at construction. Tapping the row body opens the add-video-intercom screen for that item,
 * which needs the cell's context to be an Activity.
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
import net.drarerio.app.models.VideoIntercomModel;
import net.drarerio.app.utils.exts.Act1;

public class VideoIntercomListCell extends CellBase<VideoIntercomModel> {

    private SwipeMenuLayout layout;

    private TextView tvName, tvDelete,tv_address;

    private RelativeLayout rlView;

    /**
     * Receives the row's model when its delete action is tapped; it is called without a null
     * check, so it must be non-null.
     */
    private Act1<VideoIntercomModel> listener;

    public VideoIntercomListCell(Context context, Act1<VideoIntercomModel> listener) {
        super(context, R.layout.layout_monitor_list_item);

        this.listener = listener;

        layout = (SwipeMenuLayout) JQ.$(view, R.id.rootView);
        tvDelete = (TextView) JQ.$(view, R.id.tvDelete);
        rlView = (RelativeLayout) JQ.$(view, R.id.rlView);

        tvName = (TextView) JQ.$(view, R.id.tvName);
        tv_address = (TextView) JQ.$(view, R.id.tv_address);

    }

    @Override
    public void bind(VideoIntercomModel data, int position) {
        super.bind(data, position);
        tvName.setText(data.getDeviceName());
        tv_address.setText(data.getRegionDesc() + " " + data.getRoomDesc());
        // Both click listeners are set again on every bind so that a recycled row acts on the item
        // it now shows, not the one it showed before.
        tvDelete.setOnClickListener(v -> {
            layout.quickClose();
            listener.run(data);
        });

        rlView.setOnClickListener(v -> {
            Navigation.GoToAddVideoIntercom((Activity) context, data);
        });
    }
}
