package net.drarerio.app.controller.security.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.LogUtils
import com.hikvision.cloud.sdk.CloudOpenSDK
import com.videogo.openapi.EZOpenSDK
import net.drarerio.app.Navigation
import net.drarerio.app.R
import net.drarerio.app.controller.PEFragmentBase
import net.drarerio.app.controller.adapters.RecyclerViewAdapter
import net.drarerio.app.dso.Session
import net.drarerio.app.dso.cmds.MonitorCMD
import net.drarerio.app.models.MonitorModel
import net.drarerio.app.utils.exts.Act1
import net.drarerio.app.viewModels.MonitorListViewModel
import net.drarerio.app.widget.cell.SynchronousImageListCell

class SynchronousImageFunctionFragment : PEFragmentBase() {

    override fun getLayoutResId() = R.layout.fragment_synchronous_image_fun

    override fun doInitArgs() {}

    lateinit var srl_refresh: SwipeRefreshLayout
    lateinit var vm: MonitorListViewModel

    lateinit var rcv_list: RecyclerView
    lateinit var adapter: RecyclerViewAdapter<MonitorModel>

    override fun doInitView(view: View) {
        srl_refresh = `$`(view, R.id.srl_refresh)
        rcv_list = `$`(view, R.id.rcv_list)
    }

    override fun onResume() {
        super.onResume()
        //渲染列表数据
        vm = MonitorListViewModel()
        vm.getMonitorList { success ->
            if (success == true) {
                val monitorList = vm.getData()
                val monitors = mutableListOf<MonitorModel>()
                // 过滤掉类型为1的设备
                monitorList.forEach { monitor ->
                    if (monitor.getDeviceType() == null || monitor.getDeviceType()!! != 1) {
                        monitors.add(monitor)
                    }
                }
                LogUtils.json("mutableListOf2",monitors)
                adapter.setList(monitors)
            }
        }
        if (TextUtils.isEmpty(Session.accesstoken)) {
            MonitorCMD.getYs7AccessToken { _, result ->
                val accessToken: String? = result.data as String?
                if (!TextUtils.isEmpty(accessToken)) {
                    Session.setAccesstoken(accessToken)
                    EZOpenSDK.getInstance().setAccessToken(accessToken)
                    CloudOpenSDK.getEZOpenSDK().accessToken = accessToken
                }
            }
        }
    }


    override fun doLoadData() {
        vm = MonitorListViewModel()
        rcv_list.layoutManager = LinearLayoutManager(mContext)
        adapter = RecyclerViewAdapter { group ->
            SynchronousImageListCell(mContext,rcv_list, object: Act1<MonitorModel>{
                override fun run(monitor: MonitorModel) {
                    if(monitor?.deviceType == null || monitor.deviceType!! != 2){
                        //播放视频
                        vm.getYsCameraLiveUrl(monitor.id, 1, monitor.validateCode, monitor.channelNo) { url ->
                            LogUtils.d(TAG, "channelNo==" + monitor.channelNo + "\nurl==" + url)
                            Navigation.GoToMonitoringViewNavigation(requireActivity(), url, monitor, 0)
                        }
                    }else {
                        val device_id = monitor.id
                        val serial_number: String =monitor.deviceSerial
                        val channel_number = monitor.channelNo
                        Navigation.GoToVideoIntercom(device_id,serial_number,channel_number, requireActivity())
                    }
                }
            })
        }
        rcv_list.adapter = adapter
    }
}
