/*
 * Binds an equipment item to a row with its name and a checkbox that mirrors and updates the
 * item's checked flag.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.EquipmentModel;

public class SelectEquipmentCell extends CellBase<EquipmentModel> {

    private TextView tvName = (TextView) JQ.$(view, R.id.tvName);
    private CheckBox ck_select = (CheckBox) JQ.$(view, R.id.ck_select);

    public SelectEquipmentCell(Context context) {
        super(context, R.layout.item_select_equip);
    }


    @Override
    public void bind(EquipmentModel item, int position) {
        super.bind(item, position);
        tvName.setText(item.getName());

        if (item.isChecked()) {
            ck_select.setChecked(true);
        } else {
            ck_select.setChecked(false);
        }
        // A click listener, unlike a checked-change listener, fires only on user taps, so the
        // setChecked call above does not write back to the item.
        ck_select.setOnClickListener(v -> {
            item.setChecked(ck_select.isChecked());
        });

    }

}
