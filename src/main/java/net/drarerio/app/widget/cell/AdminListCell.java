/*
 * Binds one admin entry to a swipe-to-delete list row. Entries with a positive extension number
 * show the remark and a tel_extension phone with no status tag. All other entries show a coloured
 * tag, a name and the phone. Each bind replaces the delete and row click handlers so they act on
 * the item just bound. Delete closes the swipe menu and hands the item to the listener given at
 * construction. A row tap opens the edit screen that matches the entry kind.
 */
package net.drarerio.app.widget.cell;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.AdminModel;
import net.drarerio.app.utils.exts.Act1;

public class AdminListCell extends CellBase<AdminModel> {
    /**
     * These field initializers run after the CellBase constructor has inflated view, so each
     * lookup finds its widget in this row's layout.
     */
    private SwipeMenuLayout layout = (SwipeMenuLayout) JQ.$(view, R.id.rootView);
    private TextView tvDelete = (TextView) JQ.$(view, R.id.tvDelete);
    private RelativeLayout rlView = (RelativeLayout) JQ.$(view, R.id.rlView);
    private TextView tvStatus = (TextView) JQ.$(view, R.id.tvStatus);
    private TextView tvPhone = (TextView) JQ.$(view, R.id.tvPhone);
    private TextView tvName = (TextView) JQ.$(view, R.id.tvName);
    private Act1<AdminModel> listener;

    public AdminListCell(Context context, Act1<AdminModel> listener) {
        super(context, R.layout.layout_admin_list_item);
        this.listener = listener;
    }

    @Override
    public void bind(AdminModel item, int pos) {
        super.bind(item, pos);
        Log.d(TAG, "bind: "+item.toString());
        // Example: tel 555 with extendNo 2 shows 555_2 as the phone. Visibility is set in both
        // branches because a reused row may still carry the last item's state.
        if (item.getExtendNo() > 0) {//扩展号
            tvStatus.setVisibility(View.GONE);
            tvName.setText(item.getRemark());
            tvPhone.setText(item.getTel() + "_" + item.getExtendNo());

        } else {
            tvStatus.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getTag())) {
                tvStatus.setText(item.getTag());
            } else {
                tvStatus.setText("其他");
            }
            if (!TextUtils.isEmpty(item.getRemark())) {
                tvName.setText(item.getRemark());
            } else {
                tvName.setText(item.getTel());
            }
            if (!TextUtils.isEmpty(item.getTagColor())) {
                // tagColor must be a string Color.parseColor accepts, such as #RRGGBB, or this
                // throws IllegalArgumentException.
                tvStatus.setTextColor(Color.parseColor(item.getTagColor()));
            } else {
                tvStatus.setTextColor(context.getResources().getColor(R.color.main_color));
            }

            tvPhone.setText(item.getTel());
        }

        tvDelete.setOnClickListener(v -> {
            layout.quickClose();
            listener.run(item);
        });

        rlView.setOnClickListener(v -> {
            // context is cast to Activity, so this cell must be built with an Activity context.
            if (item.getExtendNo() > 0) {
                Navigation.GoToAddExtendUser((Activity) context, item);
            } else {
                Navigation.GoToAddAdmin((Activity) context, item);
            }

        });


    }
}
