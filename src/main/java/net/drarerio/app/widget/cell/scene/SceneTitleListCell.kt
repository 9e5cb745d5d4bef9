package net.drarerio.app.widget.cell.scene

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import net.drarerio.app.R
import net.drarerio.app.controller.JQ
import net.drarerio.app.controller.scene.SceneListFragment
import net.drarerio.app.models.SceneListModel
import net.drarerio.app.widget.cell.CellBase

class SceneTitleListCell(context: Context, viewGroup: ViewGroup,var someItemClick: SceneListFragment.SomeItemClick? = null,var manager: MANAGER? = MANAGER.LINEAR) :
    CellBase<SceneListModel>(context, R.layout.scene_list_header, true, viewGroup) {

    enum class MANAGER {
        LINEAR,GRID
    }

    val tv_title : TextView by lazy { JQ.`$`(view, R.id.tv_title) }
    val iv_vertical: ImageView by lazy {
        JQ.`$`(view, R.id.iv_vertical)
    }
    val iv_horizontal : ImageView by lazy {
        JQ.`$`(view, R.id.iv_horizontal)
    }

    override fun bind(item: SceneListModel, index: Int) {
        super.bind(item, index)
        if(item.mGroup == 0){
            tv_title.text = context.getString(R.string.scene_str5)
            iv_vertical.visibility = View.VISIBLE
            iv_horizontal.visibility = View.VISIBLE
            if(manager == MANAGER.LINEAR) {
                iv_vertical.setImageResource(R.mipmap.style1_yes)
                iv_horizontal.setImageResource(R.mipmap.style2_no)
            }else {
                iv_vertical.setImageResource(R.mipmap.style1_no)
                iv_horizontal.setImageResource(R.mipmap.style2_yes)
            }

            iv_horizontal.setOnClickListener {
                if(manager == MANAGER.LINEAR) { someItemClick?.checkList(MANAGER.GRID) }
            }
            iv_vertical.setOnClickListener {
                if(manager == MANAGER.GRID )someItemClick?.checkList(MANAGER.LINEAR)
            }

        }else{
            tv_title.text = context.getString(R.string.scene_str6)
            iv_vertical.visibility = View.GONE
            iv_horizontal.visibility = View.VISIBLE
            iv_horizontal.setImageResource(R.mipmap.scene_add)
            iv_horizontal.setOnClickListener { someItemClick?.addScene() }
        }
    }
}
