package net.drarerio.app.controller.scene.activity

import net.drarerio.app.controller.adapters.ViewHolder
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.drarerio.app.R
import net.drarerio.app.controller.PEActivityBase
import net.drarerio.app.controller.adapters.RecyclerViewAdapter
import net.drarerio.app.models.IconBeanModel
import net.drarerio.app.models.IconsModel
import net.drarerio.app.viewModels.SelectIconModel
import net.drarerio.app.widget.NoDoubleClickListener
import net.drarerio.app.widget.cell.scene.SceneIconCell

const val SELECT_ICON_REQUESTCODE = 1111

class SelectSceneIconActivity : PEActivityBase() {

    lateinit var vm: SelectIconModel
    lateinit var rcv_list: RecyclerView
    lateinit var adapter: RecyclerViewAdapter<IconBeanModel>
    lateinit var btnSubmit: TextView
    lateinit var tvTitle: TextView

    /*记录上个选中图片的索引*/
    var selectPos = -1

    /** ************************************** override body  */
    override fun getLayoutResId(): Int {
        return R.layout.activity_select_scene_icon
    }

    override fun doInitArgs() {
        vm = SelectIconModel()
    }

    override fun doInitView() {
        rcv_list = `$`(R.id.rcv_list) as RecyclerView
        btnSubmit = `$`(R.id.btnSubmit) as TextView
        tvTitle = `$`(R.id.tvTitle) as TextView
        btnSubmit.setOnClickListener(listener)
    }

    override fun doLoadData() {
        tvTitle.text = getString(R.string.scene_str7)
        btnSubmit.text = getString(R.string.confirm2) //确认
        rcv_list.layoutManager = GridLayoutManager(mContext, 4)
        adapter = RecyclerViewAdapter {
            SceneIconCell(mContext, rcv_list)
        }
        rcv_list.adapter = adapter

        adapter.onItemClickListener = ViewHolder.ItemClickListener { view: View, pos: Int ->
            val item = adapter.get_data()
            if (null != item) {
                val model = item[pos]
                if (!model.isSelect) {
                    /*取消上一个选中项*/
                    if (selectPos != -1) {
                        item[selectPos].isSelect = false
                        adapter.notifyItemChanged(selectPos)
                    }
                    model.isSelect = true
                    selectPos = pos
                    adapter.notifyItemChanged(pos)
                } else {
                    selectPos = -1
                    model.isSelect = false
                    adapter.notifyItemChanged(pos)
                }
            }
        }

        vm.getSelectIconsList {
            if (it) {
                var model = vm.data as IconsModel
                model.iconList.forEach {
                    it.urlPrefix = model.urlPrefix
                }
                adapter.setList(model.iconList)
            }
        }
    }

    val listener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            when (view.id) {
                R.id.btnSubmit -> {
                    var selectBean: IconBeanModel? = null
                    for (bean in adapter.get_data()) {
                        if (bean.isSelect) {
                            selectBean = bean
                        }
                    }
                    if (null == selectBean) {
                        Toast.makeText(mContext, "请选择场景图片", Toast.LENGTH_LONG).show()
                        return
                    } else {
                        var intent = this@SelectSceneIconActivity.intent
                        Log.i(TAG, selectBean!!.iconSmall?:"000")
                        intent.putExtra("info", selectBean)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }
}
