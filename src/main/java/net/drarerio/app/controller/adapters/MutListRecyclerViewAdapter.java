/*
 * RecyclerView adapter in which each item reports one of four Layout values. The ordinal of that
 * value is the view type, and onCreateViewHolder maps it back to the factory that builds the
 * CellBase whose holder is returned. Click and long-click listeners are copied onto each holder
 * when it is created. With isInverted set, positions count from the end of the list, so position 0
 * binds the last item.
 */
package net.drarerio.app.controller.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.EnumMap;
import java.util.List;

import net.drarerio.app.models.IMutModel;
import net.drarerio.app.utils.exts.Fun1;
import net.drarerio.app.widget.cell.CellBase;

public class MutListRecyclerViewAdapter<T extends IMutModel> extends RecyclerView.Adapter<ViewHolder>
{
    protected List<T> _data;
    /**
     * Example: with 5 items, position 0 reads index 4 and position 4 reads index 0.
     */
    public boolean isInverted = false;

    public static enum Layout
    {
        LAYOUT1 ,
        LAYOUT2 ,
        LAYOUT3 ,
        LAYOUT4
    };
    /**
     * Each Layout that an item can report needs an entry here; for a missing one, get returns null
     * and the factory call fails.
     */
    protected EnumMap<Layout,Fun1<CellBase<T>,ViewGroup>> _itemCreator;

    public ViewHolder.ItemClickListener onItemClickListener;
    public ViewHolder.ItemClickListener onItemLongClickListener;

    public MutListRecyclerViewAdapter(EnumMap<Layout,Fun1<CellBase<T>,ViewGroup>> itemCreator)
    {
        this._itemCreator = itemCreator;
    }

    public MutListRecyclerViewAdapter<T> bind(List<T> data)
    {
        this._data = data;
        return this;
    }

    public void clear()
    {
        this._data.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position)
    {
        int index = isInverted ? this._data.size() - 1 - position : position;
        // The view type is the ordinal, e.g. LAYOUT3 gives 2.
        return this._data.get(index).getMutType().ordinal();
    }

    public void addList(List<T> datas)
    {
        this._data.addAll(datas);
        this.notifyDataSetChanged();
    }
    public void addItem(int index , T item)
    {
        this._data.add(index,item);
        this.notifyDataSetChanged();
    }

    public void setList(List<T> datas)
    {
        this._data = datas;
        this.notifyDataSetChanged();
    }

    public void removeItem(T item)
    {
        try {
            // remove matches with equals; if the item is absent the list is unchanged but the
            // adapter is still notified.
            this._data.remove(item);
            this.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Layout.values()[viewType] turns the ordinal from getItemViewType back into its Layout.
        CellBase<T>    cellItem = this._itemCreator.get(Layout.values()[viewType]).run(parent);
        // Listeners are copied at creation time, so assigning them later affects only holders
        // created afterwards.
        cellItem.holder.onClickListener = this.onItemClickListener;
        cellItem.holder.onLongClickListener = this.onItemLongClickListener;
        return cellItem.holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Uses the same index inversion as getItemViewType; the position passed to bind is the
        // adapter position, not the list index.
        if (isInverted) holder.cell.bind(this._data.get(this._data.size() - 1 - position), position);
        else holder.cell.bind(this._data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // No bound list means no items.
        return this._data != null ? this._data.size() : 0;
    }
}
