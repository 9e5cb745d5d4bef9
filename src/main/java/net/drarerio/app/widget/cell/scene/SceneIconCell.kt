package net.drarerio.app.widget.cell.scene

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import net.drarerio.app.R
import net.drarerio.app.models.IconBeanModel
import net.drarerio.app.utils.ImageLoaderUtil
import net.drarerio.app.widget.cell.CellBase

class SceneIconCell(context: Context, viewGroup: ViewGroup) :CellBase<IconBeanModel>(context,R.layout.item_select_icon,true,viewGroup) {
    override fun bind(item: IconBeanModel, index: Int) {
        super.bind(item, index)
        val imageView = holder.`$`(R.id.iv_icon) as ImageView
        val select = holder.`$`(R.id.iv_select) as ImageView
        if(item.isSelect){
            ImageLoaderUtil.displayImage(imageView,item.urlPrefix + item.iconSelect + "@2x.png",View.NO_ID)
            select.visibility = View.VISIBLE
        }else{
            ImageLoaderUtil.displayImage(imageView,item.urlPrefix + item.iconUnselect + "@2x.png",View.NO_ID)
            select.visibility = View.INVISIBLE
        }

        holder.itemView.setOnClickListener {
            holder.onClickListener?.onClick(it,index)

        }

    }


}
