package net.drarerio.app.widget.cell.scene

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import net.drarerio.app.R
import net.drarerio.app.controller.JQ
import net.drarerio.app.controller.scene.OnclickListener
import net.drarerio.app.models.SceneListModel
import net.drarerio.app.utils.ImageLoaderUtil
import net.drarerio.app.utils.LogUtil
import net.drarerio.app.widget.cell.CellBase

/**
 * 场景列表竖排
 */
class SceneVerListCell(context: Context, viewGroup: ViewGroup, var listener: OnclickListener) :
    CellBase<SceneListModel>(
        context, R.layout.scene_grid_item, true, viewGroup
    ) {

    val tv_title1: TextView by lazy {
        JQ.`$`(
            view,
            R.id.tv_title1
        )
    }
    val tv_title2: TextView by lazy {
        JQ.`$`(
            view,
            R.id.tv_title2
        )
    }

    val iv_icon: ImageView by lazy {
        JQ.`$`(
            view,
            R.id.iv_icon
        )
    }
    val tv_confirm: TextView by lazy {
        JQ.`$`(
            view,
            R.id.tv_confirm
        )
    }


    override fun bind(item: SceneListModel, index: Int) {
        super.bind(item, index)
        item.getmScenesInfo()?.let { scenesInfo ->
            tv_title1.text = scenesInfo.name
            val s = scenesInfo.regionName + " " + scenesInfo.roomName

            val regionName: String? = scenesInfo.regionName
            val roomName: String? = scenesInfo.roomName
            if (regionName.isNullOrEmpty() && roomName.isNullOrEmpty()) {
                tv_title2.text = "全局"
            } else if (roomName.isNullOrEmpty()) {
                tv_title2.text = "${scenesInfo.regionName} 全部"
            } else {
                tv_title2.text = s
            }

            if (scenesInfo.iconLarge.startsWith("http")) {
                ImageLoaderUtil.displayImage(iv_icon, scenesInfo.iconLarge)
            } else {
                iv_icon.setImageResource(R.mipmap.scene_icon_new)
            }
            view.setOnClickListener {
                LogUtil.d(TAG, "item 跳转")
                listener.editClick(scenesInfo)
            }

            tv_confirm.setOnClickListener {
                LogUtil.d(TAG, "item 执行")
                listener.performClick(scenesInfo)
            }
        }

    }


}
