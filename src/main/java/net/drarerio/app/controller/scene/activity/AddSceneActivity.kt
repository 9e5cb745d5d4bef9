/*
 * Collects the inputs for a new scene (name, icon, optional region and room, and a list of
 * execution actions) and submits it through AddSceneModel. doLoadData requests the regions, and
 * onRegionLoaded fills the lazily built options picker. The picker's select callback in makeDialog
 * stores the chosen region and room for addScene. The actions live in vm, which draws them into
 * llActions and receives every activity result except the icon pick. One NoDoubleClickListener
 * serves both the screen's views and the picker's own buttons, and the scene-saved callback shows
 * a toast and closes the screen.
 */
package net.drarerio.app.controller.scene.activity

import android.app.Activity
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
import net.drarerio.app.databinding.ActivityAddSceneBinding
import net.drarerio.app.dso.Session
import net.drarerio.app.models.ExecutionAction
import net.drarerio.app.models.IconBeanModel
import net.drarerio.app.models.Region
import net.drarerio.app.models.Room
import net.drarerio.app.models.SceneTaskModel
import net.drarerio.app.models.StringModel
import net.drarerio.app.models.TimeTaskModel
import net.drarerio.app.utils.ImageLoaderUtil
import net.drarerio.app.utils.exts.Act1
import net.drarerio.app.utils.security.MD5Util
import net.drarerio.app.viewModels.AddSceneModel
import net.drarerio.app.viewModels.TimeTaskViewModel
import net.drarerio.app.widget.NoDoubleClickListener
import net.drarerio.app.widget.dialog.StringWheelDialog

class AddSceneActivity : PEActivityBaseWithBinding<ActivityAddSceneBinding>() {

    /**
     * Built on first access with the activity lifecycle; onDestroy calls onclear on it.
     */
    val addSceneModel: AddSceneModel by lazy {
        AddSceneModel(lifecycle)
    }
    private lateinit var vm: TimeTaskViewModel
    private var timeTaskModel: TimeTaskModel? = null
    private var iconBeanModel: IconBeanModel? = null

    override fun doInitArgs() {
        timeTaskModel = TimeTaskModel()
        // The action list starts empty and is filled by onConfigSelected and through the results
        // forwarded to vm. It must be assigned before doInitView, which calls updateActionsView.
        vm = TimeTaskViewModel(this, lifecycle, ArrayList<ExecutionAction>(), TimeTaskViewModel.MODEL_TYPE.SCENE)
    }

    override fun doInitView() {
        rootBinding.inHeader.tvTitle.text = getString(R.string.scene_str4)
        rootBinding.incBtn.btnSubmit.text = getString(R.string.save)
        rootBinding.linSelectIcon.setOnClickListener(listener)
        rootBinding.ivConfig.setOnClickListener(listener)
        rootBinding.linRegionSelect.setOnClickListener(listener)
        rootBinding.incBtn.btnSubmit.setOnClickListener(listener)
        // Draws the current, still empty, action list; onConfigSelected calls this again after
        // changing the list.
        vm.updateActionsView(rootBinding.llActions)
    }

    override fun doLoadData() {
        //加载全部区域
        addSceneModel.registReginCallback { success, msg -> onRegionLoaded(success, msg) }
        addSceneModel.webToRegion()
        // The Boolean argument is not checked, so any call shows the success toast and finishes
        // the activity.
        addSceneModel.registSceneTask(object : Act1<Boolean> {
            override fun run(t: Boolean?) {
                Toast.makeText(this@AddSceneActivity, "新建场景成功", Toast.LENGTH_LONG).show()
                finish()
            }
        })

    }

    /**
     * Stays false until regions load successfully, so taps on the region row before that never
     * open an empty picker.
     */
    private var isCanShow: Boolean = false

    /**
     * 区域加载回调，填充区域/房间选择器
     * @param success
     * @param msg
     */
    private fun onRegionLoaded(success: Boolean, msg: String?) {
        if (success) {
            isCanShow = true
            val cdata = ArrayList<List<Room>>()
            // pdata is the same list object as region_list, so the inserted "全局" entry also shows
            // up in the loop below and in makeDialog's region_list[options1] lookup. This keeps
            // picker indexes aligned with the model.
            val pdata = addSceneModel.regionInfo.region_list as ArrayList<Region>
            //第一级遍历
            if (Session.getSelectHost().main == 1 || Session.getSelectHost().scenePerm == 1) {
                pdata.add(0, Region("", "全局", ArrayList<Room>(), false))
            }

            for (item in addSceneModel.regionInfo.region_list) {
                // One child column per region, in the same order, including the empty room list of
                // the inserted entry.
                cdata.add(item.room_list)
            }
            val area_data = addSceneModel.regionInfo.region_list
            if (area_data != null && !area_data.isEmpty()) {

                if (Session.getSelectHost().main == 1 || Session.getSelectHost().scenePerm == 1) {
                    for (i in cdata) {
                        // A region with rooms [A, B] gets the column ["全部", A, B]. An empty list
                        // gets a blank "  " row so the column still has something to select.
                        if (!i.isEmpty()) {
                            (i as ArrayList<Room>).add(0, Room("", "全部", null, null, null, null, false))
                        } else {
                            (i as ArrayList<Room>).add(0, Room("", "  ", null, null, null, null, false))
                        }
                    }
                }

                // Skipped when the list is empty, which leaves the picker without data even though
                // isCanShow is true.
                pvCustomOptions.setPicker(pdata, cdata)
            }
        }
    }

    /**
     * 区域选择器
     */
    val pvCustomOptions: OptionsPickerView<Any> by lazy {
        // First accessed in onRegionLoaded; makeDialog wires the shared listener into the picker's
        // layout, so the two must stay consistent.
        makeDialog()
    }
    private fun addScene() {
        var randonId: StringBuilder = StringBuilder()
        randonId.append(MD5Util.str2Md5(System.currentTimeMillis().toString()))
        // Each insert index counts the hyphens already added. For a 32-character hash, the hyphens
        // land after original characters 4, 14 and 23, giving 35 characters.
        randonId.insert(4, "-").insert(15, "-").insert(25, "-")

        val sceneModel = SceneTaskModel()
        sceneModel.scene_id = randonId.toString()
        val name = rootBinding.tvName.text.toString()
        // Checks run in this order: name, icon, actions, then guard-mode count. The first failure
        // toasts and returns before showLoading.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(App.getContext(), "请输入场景名", Toast.LENGTH_LONG).show()
            return
        }
        sceneModel.name = name
        val selectIcon = iconBeanModel
        if (selectIcon == null) {
            Toast.makeText(App.getContext(), "请选择图片", Toast.LENGTH_LONG).show()
            return
        }
        // Saved paths are urlPrefix + file name + "@2x.png", the same pattern the preview in
        // onActivityResult uses with iconSelect.
        sceneModel.icon_large = selectIcon.urlPrefix + selectIcon.iconLarge + "@2x.png"
        sceneModel.icon_small = selectIcon.urlPrefix + selectIcon.iconSmall + "@2x.png"

        // Region and room are optional; if the picker was never confirmed, these fields keep their
        // defaults.
        regin?.let {
            sceneModel.region_id = it.id
            sceneModel.region_name = it.name
        }
        room?.let {
            sceneModel.room_id = it.id
            sceneModel.room_name = it.name
            // The "全部" row stands for the whole region, so it is saved with an empty room name.
            // room_id still comes from that row, which is "".
            if (sceneModel.room_name == "全部") {
                sceneModel.room_name = ""
            }
        }
        if (vm.actionList.size == 0) {
            Toast.makeText(App.getContext(), "请添加设备配置", Toast.LENGTH_LONG).show()
            return
        }
        sceneModel.action_list = vm.actionList
        // onConfigSelected lets guard-mode actions be added repeatedly, so the rule of at most one
        // is enforced here at save time.
        val guardModeActions= sceneModel.action_list.asSequence().filter {
            it.type=="set-guard-mode"
        }.toList()
        if (guardModeActions.size>1){
            Toast.makeText(App.getContext(), "一个场景中不能包含两个及两个以上安防模式", Toast.LENGTH_SHORT).show()
            return
        }
        sceneModel.owner = "cloud_user"
        sceneModel.visible = "true"
        showLoading("加载中...")
        addSceneModel.SetSceneTask(sceneModel)
    }

    val listener = object : NoDoubleClickListener() {
        override fun onNoDoubleClick(view: View) {
            when (view.id) {
                R.id.lin_region_select -> {
                    if (isCanShow && !pvCustomOptions.isShowing)
                        pvCustomOptions.show()
                }
                R.id.dialog_btnCancel -> {
                    pvCustomOptions.dismiss()
                }
                R.id.dialog_btnSubmit -> {
                    // returnData runs the select callback in makeDialog with the current wheel
                    // positions before the dialog closes.
                    pvCustomOptions.returnData()
                    pvCustomOptions.dismiss()
                }
                R.id.lin_select_icon -> {
                    Navigation.GoToSelectSceneIconNavigation(this@AddSceneActivity)
                }
                R.id.btnSubmit -> {
                    addScene()
                }
                R.id.iv_config -> {
                    val list = mutableListOf<StringModel>()
                    list.add(StringModel("设备"))
                    list.add(StringModel("安防模式"))
                    // The chosen entry goes to onConfigSelected, whose branches match these two
                    // strings.
                    val act1 = Act1<StringModel> {
                        onConfigSelected(it)
                    }
                    val dialog = StringWheelDialog(this@AddSceneActivity, "动作类型", list, act1)
                    dialog.show()
                }
            }

        }
    }

    private var regin: Region? = null
    private var room: Room? = null
    private fun makeDialog(): OptionsPickerView<Any> {
        return OptionsPickerBuilder(this@AddSceneActivity) { options1, options2, _, _ ->
            val region = addSceneModel.regionInfo.region_list[options1]
            val room = region.room_list.getOrNull(options2)
            regin = region
            this.room = room
            // For example, region "Hall" with room "全部" shows "Hall  全部"; with no room it shows
            // "Hall  ".
            val span = "${region.name}  ${room?.name ?: ""}"
            rootBinding.tvRegionSelect.text = span
        }.setLayoutRes(R.layout.dialog_confirm_cancel_options) { v ->
            val tvTitle = v.findViewById(R.id.tvTitle) as TextView
            val tvCancel = v.findViewById(R.id.dialog_btnCancel) as Button
            val tvSubmit = v.findViewById(R.id.dialog_btnSubmit) as Button
            tvTitle.text = getString(R.string.scene_str14)
            tvCancel.setOnClickListener(listener)
            tvSubmit.setOnClickListener(listener)
        }
                .isDialog(true)
                .setOutSideCancelable(false)//配置是否让除了滚轮和文字以外的区域可点击，默认true
                .build<Any>()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // REQUEST_SCENE_ICON is the icon selection result. Every other result goes to vm, which
        // handles the actions.
        if (requestCode == Navigation.REQUEST_SCENE_ICON && resultCode == Activity.RESULT_OK) {
            iconBeanModel = data?.getSerializableExtra("info") as IconBeanModel
            // The preview uses iconSelect while addScene saves iconLarge and iconSmall; clearing
            // tvSelectIcon removes the prompt text.
            ImageLoaderUtil.displayImage(rootBinding.ivIcon, iconBeanModel?.let { it.urlPrefix + it.iconSelect + "@2x.png" })
            rootBinding.tvSelectIcon.text = ""
        } else {
            vm.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onConfigSelected(model: StringModel) {
        // A null content ends the method without any action.
        val value = model.content ?: return
        when (value) {
            "场景" -> {

            }
            "设备" -> {
                Navigation.GoToSelectEquipment(this)
            }
//            设置安防模式
            "安防模式" -> {
                val list_action = vm.getActionList()
                val action=ExecutionAction()
                action.sort_id=1
                action.mode="guard_enable"
                action.name="安防模式"
                action.type="set-guard-mode"
                action.delay="200ms"
                // Inserted at index 0 with sort_id 1, so the guard action is listed first. Each
                // selection adds another one, which addScene later rejects.
                list_action.add(0,action)
                vm.updateActionsView(rootBinding.llActions)
            }
        }
    }

    override fun getBinding(): ActivityAddSceneBinding {
        return ActivityAddSceneBinding.inflate(layoutInflater)
    }

    /**
     * Releases the model's callbacks and the registrations held by vm.
     */
    override fun onDestroy() {
        super.onDestroy()
        addSceneModel.onclear()
        vm.unregistTimeTaskWS()
        vm.unregistAddTaskWS()
    }
}
