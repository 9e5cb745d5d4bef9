package net.drarerio.app.controller.scene

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.EnumMap
import net.drarerio.app.Navigation
import net.drarerio.app.R
import net.drarerio.app.controller.PEFragmentBase
import net.drarerio.app.controller.adapters.MutListRecyclerViewAdapter
import net.drarerio.app.models.Region
import net.drarerio.app.models.SceneListModel
import net.drarerio.app.models.SceneModel
import net.drarerio.app.utils.exts.Fun1
import net.drarerio.app.viewModels.SceneViewModel
import net.drarerio.app.widget.cell.CellBase
import net.drarerio.app.widget.cell.scene.SceneHorListCell
import net.drarerio.app.widget.cell.scene.SceneTitleListCell
import net.drarerio.app.widget.cell.scene.SceneVerListCell
import net.drarerio.app.widget.decoration.GridSpaceItemDecoration
import net.wd.local.tiptool.widget.dialog.DrarerioTipDialog
import net.drarerio.app.utils.AppUtil

class SceneListFragment : PEFragmentBase(), SceneFragment.FreshesListener {
    var regin: Region? = null
    private var sceneHadler: IHandlerData? = null
    lateinit var rcv_list: RecyclerView
    lateinit var swip_layout: SwipeRefreshLayout
    lateinit var vm: SceneViewModel

    private val listener = object : OnclickListener {
        override fun editClick(scenesInfo: SceneModel.ScenesInfoDTO) {
            Navigation.GoToEditSystemSceneNavigation(requireActivity(), scenesInfo)
        }

        override fun performClick(scenesInfo: SceneModel.ScenesInfoDTO) {
            DrarerioTipDialog(requireActivity(), "提示", "是否执行该场景", "",
                object : DrarerioTipDialog.DialogListener {
                    override fun onConfrim() {
                        vm.ctrlScene(scenesInfo.sceneId) {
                            showSceneExecSuccess(scenesInfo.name)
                        }
                    }

                    override fun onCancl() {

                    }
                }).show()
        }
    }
    private val handler = Handler(Looper.getMainLooper())

    val linearAdapter: MutListRecyclerViewAdapter<SceneListModel> by lazy {
        MutListRecyclerViewAdapter(
            EnumMap(
                mapOf(
                    MutListRecyclerViewAdapter.Layout.LAYOUT1 to
                            Fun1<CellBase<SceneListModel>, ViewGroup> { p1 ->
                                SceneTitleListCell(mContext, rcv_list, someItemClick)
                            },
                    MutListRecyclerViewAdapter.Layout.LAYOUT2 to
                            Fun1<CellBase<SceneListModel>, ViewGroup> { p1 ->
                                SceneHorListCell(mContext, rcv_list, listener)
                            }
                )
            )
        )
    }


    val gridAdapter: MutListRecyclerViewAdapter<SceneListModel> by lazy {
        MutListRecyclerViewAdapter(
            EnumMap(
                mapOf(
                    MutListRecyclerViewAdapter.Layout.LAYOUT1 to
                            Fun1<CellBase<SceneListModel>, ViewGroup> { p1 ->
                                SceneTitleListCell(
                                    mContext,
                                    rcv_list,
                                    someItemClick,
                                    SceneTitleListCell.MANAGER.GRID
                                )
                            },
                    MutListRecyclerViewAdapter.Layout.LAYOUT2 to
                            Fun1<CellBase<SceneListModel>, ViewGroup> { p1 ->
                                SceneVerListCell(mContext, rcv_list, listener)
                            })
            )
        )
    }

    val someItemClick: SomeItemClick = object :
        SomeItemClick {
        override fun checkList(manager: SceneTitleListCell.MANAGER) {
            checkListLayout(manager)
        }

        override fun onDelete() {
        }

        override fun addScene() {
            Navigation.GoToAddScene(requireActivity())
        }
    }

    val gridSpaceItemDecoration = GridSpaceItemDecoration(
        AppUtil.dip2px(15F),
        AppUtil.dip2px(15F)
    )

    override fun getLayoutResId(): Int {
        return R.layout.fragment_scene_list
    }

    fun showSceneExecSuccess(name: String) {
        val dialog = Dialog(context!!)
        dialog.setContentView(R.layout.dialog_scene_exec_success)
        dialog.window?.setBackgroundDrawableResource(R.drawable.scene_exec_dialog_bg)
        dialog.findViewById<TextView>(R.id.scene_exec_name).run {
            text = getString(R.string.exec_scene_name, name)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        handler.postDelayed({
            if (dialog.isShowing)
                dialog.dismiss()
        }, 1500)
    }

    override fun doInitArgs() {
        if (arguments?.containsKey("info") == true) {
            regin = arguments?.getSerializable("info") as Region?
        }
    }

    override fun doInitView(view: View) {
        swip_layout = `$`(view, R.id.swip_layout)
        rcv_list = `$`(view, R.id.rcv_list)
        swip_layout.setOnRefreshListener {
            Handler(Looper.getMainLooper()).postDelayed({ swip_layout.isRefreshing = false }, 2000)
        }
    }

    override fun doLoadData() {
        if (parentFragment is SceneFragment)
            (parentFragment as SceneFragment).registListener(this)
        vm = (parentFragment as SceneFragment).parentModle
        if (vm.data == null) return
        if (regin == null) return
        sceneHadler = if (regin!!.id == "-1000") {
            AllSceneHandleImpl()
        } else if (regin!!.id == "-999") {
            QJScenenHandleImpl()
        } else {
            OtherSceneHandlerImp()
        }
        checkListLayout(SceneTitleListCell.MANAGER.LINEAR)
    }

    fun data(): MutableList<SceneListModel> {
        val data = mutableListOf<SceneListModel>(
            SceneListModel(0, 0),
        )

        val dataLcoal = mutableListOf<SceneModel.ScenesInfoDTO>()
        val dataConloud = mutableListOf<SceneModel.ScenesInfoDTO>()

        vm.data!!.scenesInfo.forEach {
            if (sceneHadler?.filter(it, regin!!.id) == false) return@forEach
            if (it.owner == "local_user") {
                dataLcoal.add(it)
            } else if (it.owner == "cloud_user") {
                dataConloud.add(it)
            }
        }

        val localLs = mutableListOf<SceneListModel>()
        if (dataLcoal.size == 1)
            localLs.add(
                SceneListModel(
                    1,
                    0,
                    SceneHorListCell.BGSET.UPANDBOOTOM,
                    dataLcoal[0]
                )
            )
        else if (dataLcoal.size > 1) {
            localLs.add(
                SceneListModel(
                    1,
                    0,
                    SceneHorListCell.BGSET.UP,
                    dataLcoal.first()
                )
            )
            localLs.addAll(dataLcoal.subList(1, dataLcoal.size - 1).map {
                SceneListModel(
                    1,
                    0,
                    SceneHorListCell.BGSET.MIDDLE,
                    it
                )
            })
            localLs.add(
                SceneListModel(
                    1,
                    0,
                    SceneHorListCell.BGSET.BOTTOM,
                    dataLcoal.last()
                )
            )
        }

        val conloudLs = mutableListOf<SceneListModel>()
        if (dataConloud.size == 1)
            conloudLs.add(
                SceneListModel(
                    1,
                    1,
                    SceneHorListCell.BGSET.UPANDBOOTOM,
                    dataConloud[0]
                )
            )
        else if (dataConloud.size > 1) {
            conloudLs.add(
                SceneListModel(
                    1,
                    1,
                    SceneHorListCell.BGSET.UP,
                    dataConloud.first()
                )
            )
            conloudLs.addAll(dataConloud.subList(1, dataConloud.size - 1).map {
                SceneListModel(
                    1,
                    1,
                    SceneHorListCell.BGSET.MIDDLE,
                    it
                )
            })
            conloudLs.add(
                SceneListModel(
                    1,
                    1,
                    SceneHorListCell.BGSET.BOTTOM,
                    dataConloud.last()
                )
            )
        }

        data.addAll(localLs)
        data.add(SceneListModel(0, 0x01))
        data.addAll(conloudLs)

        return data
    }


    fun checkListLayout(manager: SceneTitleListCell.MANAGER) {
        val ls = data()

        if (manager == SceneTitleListCell.MANAGER.LINEAR) {
            rcv_list.layoutManager = LinearLayoutManager(mContext)
            rcv_list.adapter = linearAdapter
            linearAdapter.setList(ls)
            if (rcv_list.itemDecorationCount > 0)
                rcv_list.removeItemDecorationAt(0)
        } else if (manager == SceneTitleListCell.MANAGER.GRID) {
            rcv_list.adapter = gridAdapter
            val layoutManager = GridLayoutManager(mContext, 2).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (gridAdapter.getItemViewType(position) == MutListRecyclerViewAdapter.Layout.LAYOUT1.ordinal) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
            rcv_list.layoutManager = layoutManager
            rcv_list.addItemDecoration(gridSpaceItemDecoration, 0)
            gridAdapter.setList(ls)
        }
    }

    override fun onReshes() {
        if (rcv_list.layoutManager is GridLayoutManager) {
            gridAdapter.setList(data())
        } else {
            linearAdapter.setList(data())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (parentFragment is SceneFragment)
            (parentFragment as SceneFragment).unRegistListener(this)
    }

    interface SomeItemClick {
        fun checkList(manager: SceneTitleListCell.MANAGER)
        fun onDelete()
        fun addScene()
    }
}
