/*
 * Binds a host to a selectable row showing a name, an online or offline status and its device IP,
 * and hands the host to the listener only when it is online.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class SelectListCell extends CellBase<HostModel> {
    private Act1<HostModel> listener;

    private TextView tvName = (TextView) JQ.$(view, R.id.tvName);
    private TextView tvStatus = (TextView) JQ.$(view, R.id.tvStatus);
    private TextView tvIP = (TextView) JQ.$(view, R.id.tvIP);

    public SelectListCell(Context context, Act1<HostModel> listener) {
        super(context, R.layout.layout_sel_host_list_item);
        this.listener = listener;
    }

    @Override
    public void bind(HostModel item, int position) {
        super.bind(item, position);
        // The name falls back to the first 10 characters of the serial, then to a numbered label
        // from the position: serial "ABCDEFGHIJKL" shows "ABCDEFGHIJ", and a host at position 0
        // with neither name nor serial shows "主机1号".
        if (!TextUtils.isEmpty(item.getName())) {
            tvName.setText(item.getName());
        } else {
            if (!TextUtils.isEmpty(item.getSn())) {
                if (item.getSn().length() >= 10) {
                    tvName.setText(item.getSn().substring(0, 10));
                } else {
                    tvName.setText(item.getSn());
                }
            } else {
                tvName.setText("主机" + (position + 1) + "号");
            }
        }
        if (item.getStatus() == 1) {//1：代表在线  0:离线
            tvStatus.setText("在线");
            tvStatus.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            tvStatus.setText("离线");
            tvStatus.setTextColor(context.getResources().getColor(R.color.error));
        }
        tvIP.setText(item.getDevIp());
        view.setOnClickListener((v) -> {
            // Status is read again at tap time from the same item, so an offline host only shows
            // the hint and the listener is not called.
            if (item.getStatus() == 1) {
                listener.run(item);
            } else {
                HintUtil.showHint("该主机已离线，请选择在线主机");
            }
        });
    }
}
