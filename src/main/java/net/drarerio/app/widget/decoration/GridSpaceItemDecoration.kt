package net.drarerio.app.widget.decoration

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

//继承RecyclerView.ItemDecoration
class GridSpaceItemDecoration(var mRowSpacing: Int, var mColumnSpacing: Int) :
    RecyclerView.ItemDecoration() {


    /**
     * 这个方法用于设置item的偏移量（parent就是RecyclerView对象）
     * 我们的问题就是在outRect这里做文章
     *
     * @param outRect 用来指定每个item的偏移量大小。
     * @param view
     * @param parent
     * @param state
     */
    @SuppressLint("WrongConstant")
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = mRowSpacing// 底部间距(每一行item之间的间距)，每个item下面均有这么大的间距。
        val itemPosition = parent.getChildAdapterPosition(view)

        if (parent.layoutManager is GridLayoutManager) {

            val layoutManager = parent.layoutManager as GridLayoutManager
            val spanSize = layoutManager.spanSizeLookup.getSpanSize(itemPosition)

            // Items wider than one span get only the bottom spacing. A single-span item's column
            // comes from its span index: index 0 is the left column.
            if (spanSize == 1) {
                if (layoutManager.spanSizeLookup.getSpanIndex(itemPosition, layoutManager.spanCount) == 0) {
                    // With mColumnSpacing 20, the left item gets 20 left and 10 right, and the
                    // right item 10 left and 20 right. The middle gap (10+10) then equals each
                    // outer edge.
                    outRect.left = mColumnSpacing // 左侧间距（列之间的间距）
                    outRect.right = mColumnSpacing / 2 // 右侧间距（列之间的间距）被分成了两份，即两列item都有这么大的间距
                } else {// 这里是判断如果当前item只占用一列的话，才加左侧间距，否则不加
                    outRect.left = mColumnSpacing / 2 // 左侧间距（列之间的间距）被分成了两份，即两列item都有这么大的间距
                    outRect.right = mColumnSpacing // 右侧间距（列之间的间距）
                }
            }
        }
    }
}
