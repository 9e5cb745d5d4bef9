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
                val mutableListOf2 = mutableListOf<MonitorModel>()
                // 过滤掉类型为1的设备
                monitorList.forEach { list ->
                    if (list.getDeviceType() == null || list.getDeviceType()!! != 1) {
                        mutableListOf2.add(list)
                    }
                }
                LogUtils.json("mutableListOf2",mutableListOf2)
                adapter.setList(mutableListOf2)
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
                override fun run(t: MonitorModel) {
                    if(t?.deviceType == null || t.deviceType!! != 2){
                        //播放视频
                        vm.getYsCameraLiveUrl(t.id, 1, t.validateCode, t.channelNo) { url ->
                            LogUtils.d(TAG, "channelNo==" + t.channelNo + "\nurl==" + url)
                            Navigation.GoToMonitoringViewNavigation(requireActivity(), url, t, 0)
                        }
                    }else {
                        val device_id = t.id
                        val serial_number: String =t.deviceSerial
                        val channel_number = t.channelNo
                        Navigation.GoToVideoIntercom(device_id,serial_number,channel_number, requireActivity())
                    }
                }
            })
        }
        rcv_list.adapter = adapter
    }
}
