package net.drarerio.app.widget.cell.scene

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import net.drarerio.app.R
import net.drarerio.app.controller.JQ
import net.drarerio.app.controller.scene.OnclickListener
import net.drarerio.app.models.SceneListModel
import net.drarerio.app.utils.ImageLoaderUtil
import net.drarerio.app.utils.LogUtil
import net.drarerio.app.widget.cell.CellBase

class SceneHorListCell(context: Context, viewGroup: ViewGroup, var listener : OnclickListener) :
    CellBase<SceneListModel>(context, R.layout.scene_list_item, true, viewGroup) {
    enum class BGSET {
        UP,
        MIDDLE,
        BOTTOM,
        UPANDBOOTOM
    }


    val tv_detail: TextView by lazy { JQ.`$`(view, R.id.tv_detail) }
    val iv_icon: ImageView by lazy { JQ.`$`(view, R.id.iv_icon) }
    val tv_title1: TextView by lazy { JQ.`$`(view, R.id.tv_title1) }
    val tv_title2: TextView by lazy { JQ.`$`(view, R.id.tv_title2) }
    val iv_go_on: ImageView by lazy { JQ.`$`(view, R.id.iv_go_on) }
    val iv_set: ImageView by lazy { JQ.`$`(view, R.id.iv_set) }
    val cl_parent : ConstraintLayout by lazy { JQ.`$`(view, R.id.cl_parent) }

    val lin_line : View by lazy { JQ.`$`(view, R.id.lin_line) }

    override fun bind(item: SceneListModel, index: Int) {
        super.bind(item, index)
        lin_line.visibility = View.VISIBLE
        when(item.mSet){
            BGSET.UP -> cl_parent.setBackgroundResource(R.drawable.solid_white_r5_up)
            BGSET.MIDDLE -> cl_parent.setBackgroundColor(context.resources.getColor(R.color.white))
            BGSET.BOTTOM -> {
                cl_parent.setBackgroundResource(R.drawable.solid_white_r5_down)
                lin_line.visibility = View.GONE
            }
            BGSET.UPANDBOOTOM -> {
                cl_parent.setBackgroundResource(R.drawable.solid_white_r5)
                lin_line.visibility = View.GONE
            }
            null -> cl_parent.setBackgroundColor(context.resources.getColor(R.color.white))
        }

        val dto = item.getmScenesInfo()
        dto?.let {
            tv_title1.text = dto.name
            val s = dto.regionName + " " + dto.roomName
            if(dto.regionName.isNullOrEmpty() && dto.roomName.isNullOrEmpty()){
                tv_title2.text = "全局"
            }else if(dto.roomName.isNullOrEmpty()){
                tv_title2.text = dto.regionName + " " + "全部"
            }else{
                tv_title2.text = s
            }
            if(dto.iconLarge.startsWith("http")){
                ImageLoaderUtil.displayImage(iv_icon, dto.iconLarge)
            }else{
                iv_icon.setImageResource(R.mipmap.scene_icon_new)
            }
        }
        cl_parent.setOnClickListener { //点击item执行跳转
            LogUtil.d(TAG, "item 跳转")
            listener.editClick(dto)
        }

        iv_go_on.setOnClickListener {    //点击item执行按钮
            LogUtil.d(TAG, "item 执行")
            listener.performClick(dto)

        }
    }
}
