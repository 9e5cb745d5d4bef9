package net.drarerio.app.controller.security.fragment

import android.util.Log
import android.view.View
import com.squareup.otto.Subscribe
import net.drarerio.app.R
import net.drarerio.app.controller.PEFragmentBaseWithBinding
import net.drarerio.app.controller.launch.HomeNavigationActivity
import net.drarerio.app.databinding.FragmentSecurityStatusBinding
import net.drarerio.app.dso.Session
import net.drarerio.app.dso.event.EventBase
import net.drarerio.app.models.GuardModeModel
import net.drarerio.app.utils.LogUtil
import net.drarerio.app.utils.exts.Act3
import net.drarerio.app.viewModels.SecurityStatusViewModel
import net.drarerio.app.widget.security.ArmLayout
import net.wd.local.tiptool.widget.dialog.DrarerioTipDialog

class SecurityStatusFragment : PEFragmentBaseWithBinding<FragmentSecurityStatusBinding>() {

    lateinit var arm_layout: ArmLayout
    lateinit var vm: SecurityStatusViewModel
    var pos = 0
    private val callback = Act3<Boolean, Int, GuardModeModel?> { success, code, model ->
        if (success) {
            showViews(model!!.mode)
        } else {
            LogUtil.d(TAG, "---" + code + "----")
            // 500406: the user has no security permission
            if (code == 500406) {
                DrarerioTipDialog(mContext, "您没有安防权限", R.string.confirm2, object : DrarerioTipDialog.DialogListener {
                    override fun onConfrim() {
                        if (requireActivity() is HomeNavigationActivity) {
                            (requireActivity() as HomeNavigationActivity).changeFront()
                        }
                    }

                    override fun onCancl() {

                    }
                }).show()
            }
        }
    }


    override fun getBinding(): FragmentSecurityStatusBinding =
        FragmentSecurityStatusBinding.inflate(layoutInflater)

    override fun doInitArgs() {
    }

    override fun onResume() {
        super.onResume()
        LogUtil.i(TAG, "onResume")
        if (changeHost) {
            doLoadData()
            changeHost = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun doInitView(view: View) {
        arm_layout = `$`(view, R.id.arm_layout) as ArmLayout
        rootBinding.linLeft.setBackgroundResource(R.drawable.solid_white_r5)
        rootBinding.tvLeft.setText(R.string.unstarted)
        rootBinding.tvLeft.setTextColor(mContext.resources.getColor(R.color.font_level_2))
        rootBinding.tvLeft1.setTextColor(mContext.resources.getColor(R.color.font_level_3))
        rootBinding.linLeft.setEnabled(true)

        rootBinding.linMiddle.setBackgroundResource(R.drawable.solid_white_r5)
        rootBinding.tvMiddle.setTextColor(mContext.resources.getColor(R.color.font_level_2))
        rootBinding.tvMiddle.setText(R.string.unstarted)
        rootBinding.linMiddle.setEnabled(true)
        rootBinding.tvMiddle1.setTextColor(mContext.resources.getColor(R.color.font_level_3))

        rootBinding.linRight.setBackgroundResource(R.drawable.solid_white_r5)
        rootBinding.linRight.setEnabled(true)
        rootBinding.tvRight.setText(R.string.unstarted)
        rootBinding.tvRight.setTextColor(mContext.resources.getColor(R.color.font_level_2))
        rootBinding.tvRight1.setTextColor(mContext.resources.getColor(R.color.font_level_3))
        rootBinding.linLeft.setOnClickListener {
            if (Session.getSelectHost().main == 0 && Session.getSelectHost().securityPerm == 0) {
                showNoPermession()
                return@setOnClickListener
            }
            pos = 1
            val guardModeModel = GuardModeModel()
            guardModeModel.mode = "guard_enable"
            vm.setguardmode(guardModeModel)
        }
        rootBinding.linRight.setOnClickListener {
            if (Session.getSelectHost().main == 0 && Session.getSelectHost().securityPerm == 0) {
                showNoPermession()
                return@setOnClickListener
            }
            pos = 3
            val guardModeModel = GuardModeModel()
            guardModeModel.mode = "guard_disable"
            vm.setguardmode(guardModeModel)
        }
        rootBinding.linMiddle.setOnClickListener {
            if (Session.getSelectHost().main == 0 && Session.getSelectHost().securityPerm == 0) {
                showNoPermession()
                return@setOnClickListener
            }
            pos = 2
            val guardModeModel = GuardModeModel()
            guardModeModel.mode = "guard_outer"
            vm.setguardmode(guardModeModel)
        }
    }

    override fun doLoadData() {
        arm_layout.funRemoveProt()
        vm = SecurityStatusViewModel(lifecycle)
        arm_layout.setOnClickListener({
            Log.i(TAG, "doLoadData: ")
        })
        vm.securityGetguardmode(callback)
        vm.securityNotfiy(callback)
        vm.securitySetguardmode { success, _ ->
            run {
                if (success) {
                    when (pos) {
                        1 -> {
                            showViews("guard_enable")
                        }
                        2 -> {
                            showViews("guard_outer")
                        }
                        3 -> {
                            showViews("guard_disable")
                        }
                    }
                }
            }
        }
        vm.Getguardmode {
            run {
                LogUtil.d(TAG, "发送成功")
            }
        }
    }


    fun showViews(guard: String) {

        when (guard) {
            "guard_enable" -> {
                arm_layout.funProt()
                rootBinding.linLeft.setBackgroundResource(R.drawable.solid_main_r5)
                rootBinding.tvLeft.setText(R.string.started)
                rootBinding.tvLeft1.setTextColor(mContext.resources.getColor(R.color.white))
                rootBinding.tvLeft.setTextColor(mContext.resources.getColor(R.color.white))
                rootBinding.linLeft.setEnabled(false)

                rootBinding.linMiddle.setBackgroundResource(R.drawable.solid_white_r5)
                rootBinding.tvMiddle.setTextColor(mContext.resources.getColor(R.color.font_level_2))
                rootBinding.tvMiddle.setText(R.string.unstarted)
                rootBinding.linMiddle.setEnabled(true)
                rootBinding.tvMiddle1.setTextColor(mContext.resources.getColor(R.color.font_level_3))

                rootBinding.linRight.setBackgroundResource(R.drawable.solid_white_r5)
                rootBinding.linRight.setEnabled(true)
                rootBinding.tvRight.setText(R.string.unstarted)
                rootBinding.tvRight.setTextColor(mContext.resources.getColor(R.color.font_level_2))
                rootBinding.tvRight1.setTextColor(mContext.resources.getColor(R.color.font_level_3))
            }

            "guard_disable" -> {
                arm_layout.funRemoveProt()
                rootBinding.linRight.setBackgroundResource(R.drawable.solid_main_r5)
                rootBinding.tvRight.setText(R.string.started)
                rootBinding.tvRight1.setTextColor(mContext.resources.getColor(R.color.white))
                rootBinding.tvRight.setTextColor(mContext.resources.getColor(R.color.white))
                rootBinding.linRight.setEnabled(false)

                rootBinding.linLeft.setBackgroundResource(R.drawable.solid_white_r5)
                rootBinding.tvLeft.setText(R.string.unstarted)
                rootBinding.tvLeft.setTextColor(mContext.resources.getColor(R.color.font_level_2))
                rootBinding.tvLeft1.setTextColor(mContext.resources.getColor(R.color.font_level_3))
                rootBinding.linLeft.setEnabled(true)

                rootBinding.linMiddle.setBackgroundResource(R.drawable.solid_white_r5)
                rootBinding.tvMiddle.setTextColor(mContext.resources.getColor(R.color.font_level_2))
                rootBinding.tvMiddle.setText(R.string.unstarted)
                rootBinding.linMiddle.setEnabled(true)
                rootBinding.tvMiddle1.setTextColor(mContext.resources.getColor(R.color.font_level_3))
            }
            "guard_stop" -> {

            }
            "guard_outer" -> {
                arm_layout.funHomeProt()
                rootBinding.linMiddle.setBackgroundResource(R.drawable.solid_main_r5)
                rootBinding.tvMiddle.setText(R.string.started)
                rootBinding.tvMiddle1.setTextColor(mContext.resources.getColor(R.color.white))
                rootBinding.tvMiddle.setTextColor(mContext.resources.getColor(R.color.white))
                rootBinding.linMiddle.setEnabled(false)

                rootBinding.linLeft.setBackgroundResource(R.drawable.solid_white_r5)
                rootBinding.tvLeft.setText(R.string.unstarted)
                rootBinding.tvLeft.setTextColor(mContext.resources.getColor(R.color.font_level_2))
                rootBinding.tvLeft1.setTextColor(mContext.resources.getColor(R.color.font_level_3))
                rootBinding.linLeft.setEnabled(true)

                rootBinding.linRight.setBackgroundResource(R.drawable.solid_white_r5)
                rootBinding.linRight.setEnabled(true)
                rootBinding.tvRight.setText(R.string.unstarted)
                rootBinding.tvRight.setTextColor(mContext.resources.getColor(R.color.font_level_2))
                rootBinding.tvRight1.setTextColor(mContext.resources.getColor(R.color.font_level_3))
            }
        }
    }

    private var changeHost: Boolean = false
    private fun showNoPermession() {
        DrarerioTipDialog(activity!!, "您没有安防权限!").show()
    }

    @Subscribe
    fun onEventBase(eventBase: EventBase<*>) {
        // 514: the selected host changed, reload data on next resume
        if (eventBase.code == 514) {
            changeHost = true
        }
    }
}
