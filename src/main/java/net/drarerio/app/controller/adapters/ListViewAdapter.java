/*
 * BaseAdapter that turns each list element into a row built by a supplied CellBase factory. A new
 * cell is created only when the ListView has no recycled view; a recycled row gets its cell back
 * from the view's tag and rebinds it. bind sets the data without notifying, while setList and
 * addList notify.
 */
package net.drarerio.app.controller.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.drarerio.app.utils.exts.Fun0;
import net.drarerio.app.widget.cell.CellBase;

public class ListViewAdapter<T> extends BaseAdapter
{

    Fun0<CellBase<T>> _itemCreator;
    List<T> _data;

    public ListViewAdapter(Fun0<CellBase<T>> itemCreator)
    {
        this._itemCreator = itemCreator;
    }

    public BaseAdapter bind(List<T> data)
    {
        this._data = data;
        return this;
    }

    public void addList(List<T> datas)
    {
        // Needs bind or setList to have supplied a modifiable list first.
        this._data.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void setList(List<T> datas)
    {
        this._data = datas;
        this.notifyDataSetChanged();
    }

    public List<T> getList()
    {
        return this._data;
    }

    @Override
    public int getCount() { return this._data != null ? this._data.size() : 0; }

    @Override
    public Object getItem(int position) {
        return this._data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return doGetView(position, convertView, parent);
    }

    private View doGetView(int position ,View view,ViewGroup vg)
    {
        View ret = view;
        T model = this._data.get(position);
        if (ret == null)
        {
            // A fresh cell is reset before its first bind.
            CellBase<T>    cellItem = _itemCreator.run();
            cellItem.reset();
            cellItem.bind(model,position);
            ret = cellItem.view;
        }else {
            // Relies on the recycled view's tag holding the CellBase that built it.
            CellBase<T> cellItem = (CellBase<T>) ret.getTag();
            cellItem.bind(model,position);
        }
        return ret;
    }


}
