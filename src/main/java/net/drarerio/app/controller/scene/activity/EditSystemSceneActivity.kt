/*
 * Lets the user edit an existing scene passed in the intent: its name, icon, region and room, and
 * its action list. On load, it registers callbacks on addSceneModel and vm before sending the
 * region and scene-detail requests. The region response fills a two-level picker, and the detail
 * response fills the action list drawn by vm into llActions. Saving builds a SceneTaskModel from
 * the edits, using scenesInfo values for anything left unchanged. Every click, including the
 * picker's own buttons, goes through the single listener, which dispatches on view id.
 */
package net.drarerio.app.controller.scene.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import net.drarerio.app.App
import net.drarerio.app.Navigation
import net.drarerio.app.R
import net.drarerio.app.controller.PEActivityBaseWithBinding
import net.drarerio.app.databinding.ActivityEditSystemSceneBinding
import net.drarerio.app.dso.Session
import net.drarerio.app.models.ExecutionAction
import net.drarerio.app.models.IconBeanModel
import net.drarerio.app.models.Region
import net.drarerio.app.models.Room
import net.drarerio.app.models.SceneModel
import net.drarerio.app.models.SceneTaskModel
import net.drarerio.app.models.StringModel
import net.drarerio.app.models.TimeTaskModel
import net.drarerio.app.utils.ImageLoaderUtil
import net.drarerio.app.utils.exts.Act1
import net.drarerio.app.viewModels.AddSceneModel
import net.drarerio.app.viewModels.TimeTaskViewModel
import net.drarerio.app.widget.NoDoubleClickListener
import net.drarerio.app.widget.dialog.StringWheelDialog

//编辑系统场景
class EditSystemSceneActivity : PEActivityBaseWithBinding<ActivityEditSystemSceneBinding>() {

    /**
     * Built on first use, either when region data arrives or when it is first shown; its layout
     * callback connects the dialog buttons to listener.
     */
    val pvCustomOptions: OptionsPickerView<Any> by lazy { makeDialog() }
    val addSceneModel: AddSceneModel by lazy { AddSceneModel(lifecycle) }
    /**
     * Stays null until a picker choice is confirmed; updataScene then falls back to the region and
     * room stored in scenesInfo.
     */
    private var regin: Region? = null
    private var room: Room? = null
    private lateinit var vm: TimeTaskViewModel
    /**
     * Set only after a successful region response, so the picker is never opened before setPicker
     * has given it data.
     */
    private var isCanShow = false
    /**
     * Set from the icon-selection result; while null, saving keeps the scene's original icon URLs.
     */
    private var iconBeanModel: IconBeanModel? = null
    private var timeTaskModel: TimeTaskModel? = null

    lateinit var scenesInfo: SceneModel.ScenesInfoDTO
    override fun getBinding(): ActivityEditSystemSceneBinding = ActivityEditSystemSceneBinding.inflate(layoutInflater)

    override fun doInitArgs() {
        // The intent must carry a ScenesInfoDTO under "info"; a missing extra makes this non-null
        // cast throw.
        scenesInfo = intent.extras?.getSerializable("info") as SceneModel.ScenesInfoDTO
        vm = TimeTaskViewModel(this, lifecycle, null, TimeTaskViewModel.MODEL_TYPE.SCENE)
    }

    override fun doInitView() {
        // 设置view
        rootBinding.tvName.setText(scenesInfo.name)
        // The if expression sets the delete button's visibility and also returns the title: for
        // owner "local_user" the delete button is hidden.
        rootBinding.inHeader.tvTitle.text = if (scenesInfo.owner == "local_user") {
            rootBinding.incBtn.btnCancl.visibility = View.GONE
            "编辑系统场景"
        } else {
            rootBinding.incBtn.btnCancl.visibility = View.VISIBLE
            "编辑自定义场景"
        }
        // The callback reports whether the image loaded; on success the "please select" hint is
        // cleared.
        ImageLoaderUtil.displayImage(rootBinding.ivSelectIcon, scenesInfo.iconLarge) {
            //判断是否选择过
            if (it == true) {
                rootBinding.tvSelectIcon.text = ""
            } else {
                rootBinding.tvSelectIcon.text = "请选择"
            }
        }
        // An empty regionName means the scene is global; otherwise the text is region plus room,
        // e.g. region "A" with no room gives "A 全部".
        if (scenesInfo.regionName == "") {
            rootBinding.tvRegionSelect.text = "全局"
        } else {
            rootBinding.tvRegionSelect.text = scenesInfo.regionName + " " + if (scenesInfo.roomName.isNullOrEmpty()) {
                "全部"
            } else {
                scenesInfo.roomName
            }
        }
        // 设置配置项，触发事件
        rootBinding.ivConfig.setOnClickListener(listener) // 配置 +
        //房间选择弹框
        rootBinding.linRegionSelect.setOnClickListener(listener)
        rootBinding.linSelectIcon.setOnClickListener(listener) // 选择图标
        rootBinding.incBtn.btnCancl.text = "删除"
        rootBinding.incBtn.btnSubmit.text = "保存"
        rootBinding.incBtn.btnCancl.setOnClickListener(listener)
        rootBinding.incBtn.btnSubmit.setOnClickListener(listener)
    }

    override fun doLoadData() {
        // Registered before webToRegion() is called, so the handler is in place when the response
        // arrives.
        addSceneModel.registReginCallback { suc, msg ->
            if (suc) {
                isCanShow = true
                val regions = ArrayList<MutableList<Room>>()
                // The cast does not copy, so inserting the global entry here also shifts
                // regionInfo.region_list; that keeps makeDialog's op1 index aligned with the rows
                // shown.
                val list = addSceneModel.regionInfo.region_list as ArrayList<Region>
                // 主账号或者有场景权限的账号才能在全屋创建场景
                if (Session.getSelectHost().main == 1 || Session.getSelectHost().scenePerm == 1) {
                    //在第一项添加空数据
                    val room = Region("", "全局", ArrayList(), false)
                    list.add(0, room)
                }
                // This runs after the insertion, so regions gets one room list per first-column
                // row, including the global row's empty list.
                for (region in addSceneModel.regionInfo.region_list) {
                    // Adds the region's own `room_list`, so rooms inserted below also appear in
                    // `region.room_list[op2]` when a choice is returned.
                    regions.add(region.room_list as MutableList<Room>)
                }
                // 主账号或者有场景权限的账号才能在全屋创建场景
                if (Session.getSelectHost().main == 1 || Session.getSelectHost().scenePerm == 1) {
                    //在第一项添加空数据
                    for (item in regions) {
                        // Rooms with entries get an "all" choice at the head; empty lists get a
                        // blank placeholder so the second column is never empty. Without
                        // permission, empty lists stay empty, and makeDialog's getOrNull handles
                        // that case.
                        if (item.isNotEmpty()) {
                            val room = Room("", "全部", null, null, null, null, false)
                            item.add(0, room)
                        } else {
                            // 设置为空
                            val room = Room("", "  ", null, null, null, null, false)
                            item.add(0, room)
                        }

                    }
                }
                // The two lists are parallel: regions[i] holds the rooms of list[i].
                pvCustomOptions.setPicker(list as MutableList<Any>, regions)
            }
        }
        addSceneModel.webToRegion()
        // Called after a successful save: it shows a toast and closes the screen.
        addSceneModel.registSceneTask {
            Toast.makeText(this, "更新场景成功", Toast.LENGTH_LONG).show()
            finish()
        }
        vm.registDeleteResultWS {
            if (it) {
                Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show()
            }
        }
        addSceneModel.registSceneDetailCallback { b, bean ->
            if (b) {
                // Replaces vm's list with the server's actions and redraws; later edits and saving
                // work on this same list.
                vm.actionList = bean.actionList
                vm.updateActionsView(rootBinding.llActions)
            }
        }
        // Sent after all callbacks are registered.
        addSceneModel.SetSceneDetailRequest(scenesInfo.sceneId)
    }

    /**
     * 更新场景
     */
    private fun updataScene() {
        val model = SceneTaskModel()
        val name = rootBinding.tvName.text.toString()
        // A blank name stops the save with a toast and sends nothing.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(App.context, "请输入场景名", Toast.LENGTH_LONG).show()
            return
        }
        model.name = name
        model.owner = scenesInfo.owner
        model.visible = "true"
        model.scene_id = scenesInfo.sceneId
        model.description = scenesInfo.description
        model.region_id = regin?.id ?: scenesInfo.regionId
        model.room_id = room?.id ?: scenesInfo.roomId
        model.region_name = regin?.name ?: scenesInfo.regionName
        model.room_name = room?.name ?: scenesInfo.roomName
        // "全部" is only a picker label, so it is stored as an empty room name, which doInitView in
        // turn shows as "全部".
        if (model.room_name == "全部") model.room_name = ""
        model.icon_small = iconBeanModel?.let { it.urlPrefix + it.iconSmall + "@2x.png" } ?: scenesInfo.iconSmall
        model.icon_large = iconBeanModel?.let { it.urlPrefix + it.iconLarge + "@2x.png" } ?: scenesInfo.iconLarge
        // Includes any guard-mode action added from the config menu.
        model.action_list = vm.actionList
        addSceneModel.SetSceneTask(model)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled icon pick fails the resultCode check and is therefore forwarded to vm along
        // with all other results.
        if (requestCode == Navigation.REQUEST_SCENE_ICON && resultCode == RESULT_OK) {
            // If data is null, iconBeanModel becomes null and saving keeps the old icons, even
            // though the hint is cleared.
            iconBeanModel = (data?.getSerializableExtra("info") as IconBeanModel?)
            ImageLoaderUtil.displayImage(
                rootBinding.ivSelectIcon, iconBeanModel?.let {
                    // The preview uses the iconSelect variant, while the saved fields use
                    // iconSmall and iconLarge.
                    it.urlPrefix + it.iconSelect + "@2x.png"
                }
            )
            rootBinding.tvSelectIcon.text = ""
        } else {
            vm.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun makeDialog(): OptionsPickerView<Any> {
        return OptionsPickerBuilder(this) { op1, op2, _, _ ->
            //返回的分别是三个级别的选中位置
            val region = addSceneModel.regionInfo.region_list[op1]
            // With permission, op1 = 0 is the global Region, whose room_list now holds the blank
            // placeholder. Without permission, an empty room list yields null here, and the blank
            // Room is used instead.
            val pickedRoom = region.room_list.getOrNull(op2) ?: Room("", "  ", null, null, null, null, false)
            regin = region
            room = pickedRoom
            val name = "${regin?.name}  ${room?.name}"
            rootBinding.tvRegionSelect.text = name
        }.setLayoutRes(R.layout.dialog_confirm_cancel_options) {
            val tvTitle = it.findViewById<TextView>(R.id.tvTitle)
            val btnCancle = it.findViewById<Button>(R.id.dialog_btnCancel)
            val btnSubmit = it.findViewById<Button>(R.id.dialog_btnSubmit)
            tvTitle.text = getString(R.string.scene_str14)
            btnCancle.setOnClickListener(listener)
            btnSubmit.setOnClickListener(listener)
        }.isDialog(true)
            .setOutSideCancelable(false) // 弹框外部点击不消失
            .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view models from this activity when it is destroyed.
        addSceneModel.onclear()
        vm.unregistTimeTaskWS()
        vm.unregistAddTaskWS()
    }

    val listener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
            when (v?.id) {
                R.id.dialog_btnSubmit -> {
                    // returnData() runs the select callback in makeDialog, which updates regin,
                    // room and the label, before the dialog closes.
                    pvCustomOptions.returnData()
                    pvCustomOptions.dismiss()
                }
                R.id.dialog_btnCancel -> {
                    pvCustomOptions.dismiss()
                }
                R.id.btnCancl -> {
                    // The result arrives in the registDeleteResultWS callback: on success the
                    // screen closes, on failure it stays open.
                    vm.deleteScene(scenesInfo.sceneId)
                }
                R.id.btnSubmit -> {
                    updataScene()
                }
                R.id.iv_config -> {
                    // The wheel offers two entries, and act dispatches on the chosen entry's
                    // content.
                    val list = listOf(StringModel("设备"), StringModel("安防模式"))
                    val act: Act1<StringModel> = Act1<StringModel> {
                        when (it.content) {
                            "场景" -> {
                            }
                            "设备" -> {
                                Navigation.GoToSelectEquipment(this@EditSystemSceneActivity) // 选择设备
                            }
                            "安防模式" -> { //单独处理
                                val selectList = vm.actionList
                                val action = ExecutionAction().apply {
                                    // The new action goes to the head of the shared actionList,
                                    // while its sort_id is one past the current count: with 3
                                    // actions it gets sort_id 4 at position 0.
                                    sort_id = selectList.size + 1
                                    mode = "guard_enable"
                                    name = "安防模式"
                                    type = "set-guard-mode"
                                    delay = "200ms"
                                }
                                selectList.add(0, action)
                                vm.updateActionsView(rootBinding.llActions)
                            }
                        }
                    }
                    StringWheelDialog(this@EditSystemSceneActivity, "动作类型", list, act).show()

                }
                R.id.lin_select_icon -> {
                    Navigation.GoToSelectSceneIconNavigation(this@EditSystemSceneActivity)
                }
                R.id.lin_region_select -> {  // 房间选择弹框
                    // Ignored until region data has loaded, and while the picker is already
                    // showing.
                    if (isCanShow && !pvCustomOptions.isShowing) {
                        pvCustomOptions.show()
                    }
                }
            }

        }
    }
}
