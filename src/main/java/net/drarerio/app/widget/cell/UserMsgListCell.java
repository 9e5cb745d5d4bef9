/*
 * Shows one user message as a list row. The constructor inflates the item layout through the base
 * class and looks up two text views once. Each bind writes the message content and its creation
 * time, formatted as year/month/day hour:minute.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.UserMessageModel;

public class UserMsgListCell extends CellBase<UserMessageModel> {

    private TextView tvName, tvTime;
    private SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");

    public UserMsgListCell(Context context) {
        super(context, R.layout.layout_user_msg_item);

        tvName = (TextView) JQ.$(view, R.id.tvName);
        tvTime = (TextView) JQ.$(view, R.id.tvTime);
    }

    @Override
    public void bind(UserMessageModel data, int position) {
        super.bind(data, position);

        tvName.setText(data.getContent());
        // Date takes milliseconds since the epoch, so the shown time is right only if
        // getCreateTime returns milliseconds.
        tvTime.setText(format.format(new Date(data.getCreateTime())));
    }
}
