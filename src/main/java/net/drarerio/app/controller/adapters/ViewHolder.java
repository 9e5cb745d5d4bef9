/*
 * `RecyclerView` holder that pairs an item view with the cell binding data into it, and carries
 * the click and long-click listeners the adapter assigns.
 */
package net.drarerio.app.controller.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.drarerio.app.widget.cell.CellBase;

public class ViewHolder<D> extends RecyclerView.ViewHolder {
    public ItemClickListener onClickListener;
    public ItemClickListener onLongClickListener;
    public final CellBase<D> cell;
    public ViewHolder(View iView, CellBase<D> cell) {
        super(iView);
        this.cell = cell;
    }
    /**
     * Finds a child view by id and casts it to the type the caller expects. A mismatched type
     * fails with `ClassCastException` where the result is used.
     */
    public <T> T $(int id) {
        return (T) itemView.findViewById(id);
    }
    public static int postion;
    public interface ItemClickListener {
        void onClick(View view, int viewType);
    }
}
