/*
 * Generic `RecyclerView` adapter that creates item cells through a supplied factory and binds list
 * items into them, with an optional header view at position 0. With a header, every adapter
 * position is shifted by one: `getItemCount` adds one and `getRealPosition` subtracts one before
 * the data is indexed. Data is attached with `bind` (no refresh) or `setList` (refresh). `clear`,
 * `addList` and `addItem` change the bound list in place, so a list must be attached first. Click
 * listeners set on the adapter are copied into each holder when it is created.
 */
package net.drarerio.app.controller.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.drarerio.app.utils.exts.Fun1;
import net.drarerio.app.widget.cell.CellBase;

public class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER=0;
    public static final int TYPE_NORMAL=1;
    protected List<T> _data;
    private View mHeaderView;
    /**
     * Called with the parent for each new item view. The returned cell's `holder` field becomes
     * the `ViewHolder`.
     */
    protected Fun1<CellBase<T>, ViewGroup> _itemCreator;
    public ViewHolder.ItemClickListener onItemClickListener;
    public ViewHolder.ItemClickListener onItemLongClickListener;
    public RecyclerViewAdapter(Fun1<CellBase<T>, ViewGroup> itemCreator) {
        super();
        this._itemCreator = itemCreator;
    }
    public RecyclerViewAdapter<T> bind(List<T> data) {
        // Stores the list without notifying, which suits setup before the adapter is attached. It
        // returns this so calls can be chained.
        this._data = data;
        return this;
    }
    public void clear() {
        _data.clear();
        notifyDataSetChanged();
    }
    public void addList(List<T> data) {
        _data.addAll(data);
        notifyDataSetChanged();
    }
    public void addItem(int position, T data) {
        _data.add(position, data);
        notifyDataSetChanged();
    }
    public List<T> get_data() {
        return _data;
    }
    public void setList(List<T> _list) {
        _data = _list;
        notifyDataSetChanged();
    }

    public void removeItem(T data){
        try {
            _data.remove(data);
            notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setHeaderView(View headerView){
        View oldHeader=mHeaderView;
        mHeaderView=headerView;
        // Adding the first header while data is bound announces only an insert at 0. Replacing or
        // removing a header falls back to a full refresh.
        if (oldHeader==null&&headerView!=null&&_data!=null){
            notifyItemInserted(0);
        }else{
            notifyDataSetChanged();
        }
    }
    public View getHeaderView(){
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView==null){
            return TYPE_NORMAL;
        }
        if (position==0){
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mHeaderView!=null&&viewType==TYPE_HEADER){
            return new Holder(mHeaderView);
        }
        // Listeners are copied when the holder is created, so assigning new ones later affects
        // only holders created afterwards.
        final ViewHolder v = _itemCreator.run(parent).holder;
        if (v != null) {
            v.onClickListener = onItemClickListener;
            v.onLongClickListener = onItemLongClickListener;
        }
        return v;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header view is shown as supplied, with nothing to bind.
        if (getItemViewType(position)==TYPE_HEADER){
            return;
        }
        // Example: with a header, layout position 3 maps to data index 2.
        final int pos = getRealPosition(holder);
        ((ViewHolder) holder).cell.bind(_data.get(pos), pos);
    }
    public int getRealPosition(RecyclerView.ViewHolder holder){
        int position=holder.getLayoutPosition();
        return mHeaderView==null?position:position-1;
    }
    @Override
    public int getItemCount() {
        // Null data counts as zero items, even when a header is set. Otherwise the header adds one
        // row.
        return _data == null ? 0 : (mHeaderView==null?_data.size():_data.size()+1);
    }
    public class Holder extends RecyclerView.ViewHolder{
        public Holder(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager=recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager=((GridLayoutManager) manager);
            // The header row spans the full width of the grid
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes all spans, so it fills a whole grid row, while each item
                    // takes one span.
                    return getItemViewType(position)==TYPE_HEADER?gridManager.getSpanCount():1;
                }
            });
        }
    }
}
