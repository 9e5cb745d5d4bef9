/*
 * Collects a camera plus a start and end date and time, asks the view model for a playback URL for
 * that window, and opens the playback screen with it. Each time the fragment resumes, the view
 * model is created again and all five text fields are reset to the "please check" placeholder. The
 * picker handlers then fill those fields, and the camera picker also sets selectMonitor. The
 * submit handler reads these fields back as strings. The camera options picker is built once by
 * makeDialog at the end of doInitView, and its custom buttons send clicks back to the shared
 * listener.
 */
package net.drarerio.app.controller.security.fragment

import android.view.View
import android.widget.Button
import android.widget.TextView

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

import net.drarerio.app.Navigation
import net.drarerio.app.R
import net.drarerio.app.controller.PEFragmentBaseWithBinding
import net.drarerio.app.databinding.FragmentManualQueryBinding
import net.drarerio.app.models.MonitorModel
import net.drarerio.app.utils.LogUtil
import net.drarerio.app.utils.exts.DateUtil
import net.drarerio.app.viewModels.MonitorListViewModel
import net.drarerio.app.widget.NoDoubleClickListener

/**
 * 手动查询
 */
class ManualQueryFragment : PEFragmentBaseWithBinding<FragmentManualQueryBinding>() {
    /*************
    变量申明
     ************/

    // 选择框
    private var pvCustomOptions: OptionsPickerView<MonitorModel>? = null
    // 选择对象
    private var selectMonitor : MonitorModel? = null

    //View Model
    lateinit var vm : MonitorListViewModel

    // 摄像头列表
    private var dataList: MutableList<MonitorModel> = mutableListOf()

    /**
     * 弹出框共用的单击事件
     */
    private val listener = object : NoDoubleClickListener() {

        // The ids are matched against views in the picker's custom layout. The region branch
        // dereferences with !!, so it depends on makeDialog having already built the picker.
        override fun onNoDoubleClick(v: View?) {
            when (v?.id) {

                //显示选择框
                R.id.tv_region_select -> {
                    // The picker is shown only when it is not already visible, so repeated taps do
                    // not open it twice.
                    if (!pvCustomOptions!!.isShowing)
                        pvCustomOptions!!.show()

                }

                //取消弹出框
                R.id.dialog_btnCancel -> pvCustomOptions?.dismiss()
                //提交弹出框
                R.id.dialog_btnSubmit -> {
                    // returnData runs the selection callback given to OptionsPickerBuilder in
                    // makeDialog, which writes the camera text and selectMonitor. The picker is
                    // dismissed only after that.
                    pvCustomOptions?.returnData()
                    pvCustomOptions?.dismiss()
                }

            }
        }
    }

    /*************
    重载函数
     ************/

    override fun getBinding(): FragmentManualQueryBinding {
        return FragmentManualQueryBinding.inflate(layoutInflater)
    }

    /**
     * This fragment reads no arguments.
     */
    override fun doInitArgs() {

    }

    override fun doInitView(view: View) {
        //选择开始日期
        rootBinding.tvStartDate.setOnClickListener {

            // A new dialog picker is built on every tap. The chosen date is written in yyyy-MM-dd
            // form, which the submit handler later joins with the time.
            val pvTime = TimePickerBuilder(mContext) { date, v ->
                //获取年月日
                rootBinding.tvStartDate
                    .text = DateUtil.format(date, "yyyy-MM-dd")

            }.isDialog(true)
                .build()

            pvTime.show()
        }

        //选择结束日期
        rootBinding.tvEndDate.setOnClickListener {

            val pvTime = TimePickerBuilder(mContext) { date, v ->
                //获取年月日
                rootBinding.tvEndDate
                    .text = DateUtil.format(date, "yyyy-MM-dd")

            }.isDialog(true)
                .build()
            pvTime.show()
        }

        //选择开始时间
        rootBinding.tvStartTime.setOnClickListener {

            // The six flags follow the library's year, month, day, hour, minute, second order.
            // Only hour and minute are shown, and the text becomes HH:mm.
            val pvTime = TimePickerBuilder(mContext) { date, v ->
                //获取时分
                rootBinding.tvStartTime
                    .text = DateUtil.format(date, "HH:mm")

            }.setType(booleanArrayOf(false, false, false, true, true, false))
                .isDialog(true)
                .build()
            pvTime.show()

        }

        //选择结束时间
        rootBinding.tvEndTime.setOnClickListener {

            val pvTime = TimePickerBuilder(mContext) { date, v ->
                //获取时分
                rootBinding.tvEndTime
                    .text = DateUtil.format(date, "HH:mm")

            }.setType(booleanArrayOf(false, false, false, true, true, false))
                .isDialog(true)
                .build()
            pvTime.show()

        }

        // 选择摄像头
        rootBinding.tvCamera.setOnClickListener {
            // 获取摄像头列表
            vm.getMonitorList {
                // When the callback reports false, nothing changes and no picker appears.
                if(it){
                    // 数据要初始化
                    this.dataList.clear()
                    // dataList is cleared first, so repeated taps rebuild the list instead of
                    // appending duplicates.
                    vm.data?.forEach {monitoringItem ->
                        // 设备类型不为1的添加到列表
                        if (monitoringItem.deviceType != 1) {
                            // Only entries whose deviceType is not 1 are offered. The picker's
                            // selected index points into this filtered list, not into vm.data.
                            this.dataList.add(monitoringItem)
                        }
                    }

                    // 有数据时才能操作
                    if(dataList.size == 0){
                        // When the filtered list is empty, only the tip is shown and the picker
                        // stays closed.
                        Tip("没有摄像头")
                    } else {
                        // Any earlier options in the picker are replaced with the current filtered
                        // list before it is shown.
                        pvCustomOptions?.setPicker(this.dataList)
                        if (pvCustomOptions?.isShowing()==false) {
                            pvCustomOptions?.show()
                        }
                    }
                }
            }
        }

        //点击查询按钮
        rootBinding.inBtn.btnSubmit.setOnClickListener {

            //在进入下一个页面时检查
            if(this.rootBinding.tvStartDate.text.isEmpty() || this.rootBinding.tvStartDate.text.toString() == getString(R.string.please_check)) return@setOnClickListener

            // Each of the four checks returns silently if its field is empty or still shows the
            // placeholder that onResume set.
            if(this.rootBinding.tvStartTime.text.isEmpty() || this.rootBinding.tvStartTime.text.toString() == getString(R.string.please_check)) return@setOnClickListener

            if(this.rootBinding.tvEndDate.text.isEmpty() || this.rootBinding.tvEndDate.text.toString() == getString(R.string.please_check)) return@setOnClickListener

            if(this.rootBinding.tvEndTime.text.isEmpty() || this.rootBinding.tvEndTime.text.toString() == getString(R.string.please_check)) return@setOnClickListener

            // Date and time are joined with fixed seconds, giving "yyyy-MM-dd HH:mm:00". The
            // channel falls back to 1 when there is no selected monitor or it has no channelNo.
            if(rootBinding.tvStartDate.text.isNotEmpty()){
                vm.getYsCameraBackUrl(
                    selectMonitor?.id,
                    3,
                    selectMonitor?.validateCode,
                    "${rootBinding.tvStartDate.text} ${rootBinding.tvStartTime.text}:00",
                    "${rootBinding.tvEndDate.text} ${rootBinding.tvEndTime.text}:00",
                    1,
                    selectMonitor?.channelNo ?: 1,){
                    // it is the playback URL returned by the view model.
                    LogUtil.i(TAG,"URL="+it)
                    // The same joined strings are rebuilt from the text views and parsed into
                    // dates for the playback screen.
                    Navigation.GoToMonitoringBackViewNavigation(requireActivity(),
                        selectMonitor,it,
                        DateUtil.getDate("${rootBinding.tvStartDate.text} ${rootBinding.tvStartTime.text}:00"),
                        DateUtil.getDate("${rootBinding.tvEndDate.text} ${rootBinding.tvEndTime.text}:00"),
                        false)
                }

            }
        }

        //创建摄像头选择框
        makeDialog()
    }

    /**
     * Sets the label of the included submit button.
     */
    override fun doLoadData() {
        // 查询按钮名称
        rootBinding.inBtn.btnSubmit.text = getString(R.string.security_str5)
    }


    /*************
    私有函数
     ************/

    /**
     * 创建摄像头名称查询选择框
     */
    private fun makeDialog() {

        // The picker is built only once, and later calls keep the existing instance.
        if (pvCustomOptions == null) {
            pvCustomOptions = OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                rootBinding.tvCamera.text =
                    dataList[options1].pickerViewText
                // options1 indexes dataList as it was when setPicker was last called.
                this.selectMonitor = dataList[options1]

            }.setLayoutRes(R.layout.dialog_confirm_cancel_options) {
                // The custom layout must contain these three ids. Both buttons send their clicks
                // to the shared listener.
                val tvTitle = it.findViewById<TextView>(R.id.tvTitle)
                val btnCancel = it.findViewById<Button>(R.id.dialog_btnCancel)
                val btnCommit = it.findViewById<Button>(R.id.dialog_btnSubmit)
                tvTitle.text = getString(R.string.scene_str14)
                //取消
                btnCancel.setOnClickListener(listener)
                //确认
                btnCommit.setOnClickListener(listener)
            }
                .isDialog(true)
                .setOutSideCancelable(false)
                .build()

        }

    }

    override fun onResume() {
        super.onResume()
        // vm is a lateinit property and is only assigned here, so every click handler that uses it
        // depends on onResume having run first.
        vm = MonitorListViewModel()
        // Every resume shows the placeholder in all five fields again. The submit checks compare
        // against that same placeholder.
        rootBinding.tvCamera.setText(R.string.please_check)
        rootBinding.tvStartDate.setText(R.string.please_check)
        rootBinding.tvStartTime.setText(R.string.please_check)
        rootBinding.tvEndDate.setText(R.string.please_check)
        rootBinding.tvEndTime.setText(R.string.please_check)
    }
}
