/*
 * Shows the alarm messages of the currently selected host in a pull-to-refresh list, and opens
 * camera playback around an alarm's time when its cell is tapped. doInitArgs builds both view
 * models, which must exist before getList runs or any cell is tapped. The list reloads through
 * getList on every onResume and on each swipe. A tap fetches the monitor list, finds the monitor
 * whose id equals the alarm's thirdId, requests a playback URL and navigates to the playback
 * screen. deleteList clears the host's alarms on the server and empties the list.
 */
package net.drarerio.app.controller.security.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import java.text.SimpleDateFormat
import java.util.Date

import net.drarerio.app.Navigation
import net.drarerio.app.R
import net.drarerio.app.controller.PEFragmentBaseWithBinding
import net.drarerio.app.controller.adapters.RecyclerViewAdapter
import net.drarerio.app.databinding.FragmentSecurityMessageListBinding
import net.drarerio.app.dso.Session
import net.drarerio.app.models.AlarmMessageModel
import net.drarerio.app.utils.LogUtil
import net.drarerio.app.utils.exts.Act1
import net.drarerio.app.utils.exts.DateUtil
import net.drarerio.app.viewModels.AlarmListViewModel
import net.drarerio.app.viewModels.MonitorListViewModel
import net.drarerio.app.widget.cell.SecurityMessageListCell

class SecurityMessageFragment: PEFragmentBaseWithBinding<FragmentSecurityMessageListBinding>() {
    /**
     * Used to format the playback window strings, which are later parsed back with
     * DateUtil.getDate.
     */
    private val pattern = "yyyy-MM-dd HH:mm:ss"
    lateinit var vm : AlarmListViewModel
    lateinit var adapter: RecyclerViewAdapter<AlarmMessageModel>
    private  lateinit var monitorListViewModel : MonitorListViewModel

    override fun getBinding() = FragmentSecurityMessageListBinding.inflate(layoutInflater)


    override fun doInitArgs() {
        vm = AlarmListViewModel()
        monitorListViewModel = MonitorListViewModel()
    }

    override fun doInitView(view: View) {
        rootBinding.frEmpty.findViewById<ImageView>(R.id.iv_status).setImageResource(R.mipmap.blank_news)
        rootBinding.frEmpty.findViewById<TextView>(R.id.tv_status).text = "暂无数据"
        rootBinding.rcvList.layoutManager = LinearLayoutManager(mContext)
        adapter = RecyclerViewAdapter<AlarmMessageModel>{
            group ->
            SecurityMessageListCell(mContext, rootBinding.rcvList,
                    object : Act1<AlarmMessageModel>{
                        override fun run(alarm: AlarmMessageModel) {

                            // A missing thirdId becomes -1, so alarms with no thirdId, or a
                            // thirdId of zero or below, do nothing on tap.
                            val thirdId=alarm.thirdId?.toInt() ?: -1
                            LogUtil.d(TAG,"thirdId = "+thirdId)
                            if (thirdId<=0){
                                return
                            }
                            monitorListViewModel.getMonitorList {
                                if (it){
                                    // Playback window: one minute before and after the alarm
                                    val startdate=SimpleDateFormat(pattern).format(Date((alarm.alarmTime.toLong())-60*1000))
                                    // alarmTime is read as epoch milliseconds. For
                                    // 1,700,000,000,000 the window runs from 1,699,999,940,000 to
                                    // 1,700,000,060,000, formatted in the device's default time
                                    // zone.
                                    val endDate= SimpleDateFormat(pattern).format(Date((alarm.alarmTime.toLong())+60*1000))
                                    // The match compares monitor.id with the raw thirdId, not the
                                    // parsed int. Each matching monitor starts its own URL request
                                    // and navigation.
                                    monitorListViewModel.data.forEach { monitor ->
                                        if (monitor.id==alarm.thirdId){
                                            LogUtil.d(TAG,"thirdId = "+thirdId)
                                            LogUtil.i(TAG,monitor.toString())
                                            monitorListViewModel.getYsCameraBackUrl(monitor.id,3,monitor.validateCode, startdate, endDate,1,monitor.channelNo){
                                                LogUtil.i(TAG,"URL=$it")
                                                Navigation.GoToMonitoringBackViewNavigation(requireActivity(),monitor,it,DateUtil.getDate(startdate),DateUtil.getDate(endDate),true)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    })
        }
        rootBinding.rcvList.adapter = adapter


        rootBinding.swipLayout.setOnRefreshListener {
            getList()
            // The spinner is hidden after a fixed 2000 ms, whether or not the request has finished
            // by then.
            rootBinding.swipLayout.postDelayed({
                rootBinding.swipLayout.isRefreshing = false
            }, 2000)
        }

    }

    override fun doLoadData() {

    }

    private fun getList(){
        vm.getAlarm_list(Session.getSelectHost().sn){
            if (it){
                rootBinding.rcvList.visibility = View.VISIBLE
                rootBinding.frEmpty.visibility = View.GONE
                // The data is copied before it is reversed, so vm.data keeps its order and the
                // adapter shows it in the opposite order.
                val list = vm.data.toMutableList()
                list.reverse()
                adapter.setList(list)
            }else{
                // A failed load hides the list and shows the empty-state view instead.
                rootBinding.rcvList.visibility = View.GONE
                rootBinding.frEmpty.visibility = View.VISIBLE
            }

        }
    }

    fun deleteList(){
        vm.delete_list(Session.getSelectHost().sn) {
            // Comparing with true means a null or false result changes nothing and shows no toast.
            if (it==true){
                rootBinding.rcvList.visibility = View.GONE
                rootBinding.frEmpty.visibility = View.VISIBLE
                Toast.makeText(context,"清除成功",Toast.LENGTH_SHORT).show()
                // The adapter is cleared only when it actually holds items.
                if (!adapter.get_data().isNullOrEmpty()){
                    adapter.clear()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list each time the fragment returns to the foreground, for
        // example after coming back from playback.
        getList()
    }

}
