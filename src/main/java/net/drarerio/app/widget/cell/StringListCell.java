/*
 * Binds a text option to a row that shows its content, marks it with a check icon when the item is
 * checked, and passes the item to the callback when the row is tapped.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.StringModel;
import net.drarerio.app.utils.exts.Act1;

public class StringListCell extends CellBase<StringModel> {
    private Act1<StringModel> callback;

    private TextView tvContent = (TextView) JQ.$(view, R.id.tvContent);
    private ImageView ivChecked = (ImageView) JQ.$(view, R.id.ivChecked);

    public StringListCell(Context context, Act1<StringModel> callback) {
        super(context, R.layout.layout_string_item);
        this.callback = callback;
    }

    @Override
    public void bind(StringModel item, int position) {
        super.bind(item, position);
        tvContent.setText(item.getContent());
        view.setOnClickListener((v) -> {
            callback.run(item);
        });

        // Visibility is set in both branches so a row bound again to another item does not keep
        // the previous check mark.
        if (item.isChecked()) {
            ivChecked.setVisibility(View.VISIBLE);
        } else {
            ivChecked.setVisibility(View.GONE);
        }
    }
}
