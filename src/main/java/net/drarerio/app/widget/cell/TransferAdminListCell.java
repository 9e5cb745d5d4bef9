/*
 * Binds an admin candidate to a row showing a colored tag, a display name and a selection mark,
 * and passes the item to the callback on tap. createRectangleDrawable builds the rounded tag
 * background.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.AdminModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.exts.Act1;

public class TransferAdminListCell extends CellBase<AdminModel> {
    private Act1<AdminModel> callback;

    private TextView tvName = (TextView) JQ.$(view, R.id.tvName);
    private ImageView ivSelected = (ImageView) JQ.$(view, R.id.ivSelected);
    private TextView tvTip = (TextView) JQ.$(view, R.id.tvTip);

    public TransferAdminListCell(Context context, Act1<AdminModel> callback) {
        super(context, R.layout.layout_transfer_admin_item);
        this.callback = callback;
    }

    @Override
    public void bind(AdminModel item, int position) {
        super.bind(item, position);
        // Usernames containing "_" return here after the views are cleared and the click
        // listener is removed.
        if (item.getUsername().contains("_")) {
            tvName.setText("");
            tvTip.setText("");
            tvTip.setBackground(null);
            ivSelected.setVisibility(View.GONE);
            view.setOnClickListener(null);
            return;
        }
        // A non-empty tag color must be a string Color.parseColor accepts, such as "#RRGGBB";
        // without one the fixed default color is used.
        if (!TextUtils.isEmpty(item.getTagColor())) {
            tvTip.setBackground(createRectangleDrawable(Color.parseColor(item.getTagColor()), AppUtil.dip2px(4.0F)));
        } else {
            tvTip.setBackground(createRectangleDrawable(Color.parseColor("#3E8AFA"), AppUtil.dip2px(4.0F)));
        }
        if (!TextUtils.isEmpty(item.getTag())) {
            tvTip.setText(item.getTag());
        } else {
            tvTip.setText("其他");
        }

        // The remark is preferred as the display name; otherwise the getTel() value is shown.
        if (!TextUtils.isEmpty(item.getRemark())) {
            tvName.setText(item.getRemark());
        } else {
            tvName.setText(item.getTel());
        }

        // Both branches set visibility so the mark always matches the current item's selected
        // flag.
        if (item.isSelected()) {
            ivSelected.setVisibility(View.VISIBLE);
        } else {
            ivSelected.setVisibility(View.GONE);
        }
        // Set again on each bind because the early return above may have cleared the listener on
        // this view for an earlier item.
        view.setOnClickListener((v) -> {
            callback.run(item);
        });
    }

    /**
     * Returns a filled rectangle with the given color and corner radius in pixels; if any setup
     * step throws, a plain GradientDrawable with none of these settings is returned instead.
     */
    public static GradientDrawable createRectangleDrawable(int color, float corners) {
        GradientDrawable drawable;
        try {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setColor(color);
            drawable.setCornerRadius(corners);
        } catch (Exception e) {
            drawable = new GradientDrawable();
        }
        return drawable;
    }
}
