/*
 * Shows the video intercom list: doLoadData creates the view model, doInitView builds the adapter
 * and the add button, and every onResume reloads the rows from the view model. Each cell's delete
 * action goes through the same view model, so vm must be set before any load or click reaches it.
 * Only entries whose deviceType is 2 are shown, and a failed load keeps the current rows and logs
 * an error.
 */
package net.drarerio.app.controller.setting

import android.os.Bundle
import net.drarerio.app.Navigation
import net.drarerio.app.R
import net.drarerio.app.controller.PEActivityBaseWithBinding
import net.drarerio.app.controller.adapters.ListViewAdapter
import net.drarerio.app.databinding.ActivityVideoIntercomListBinding
import net.drarerio.app.models.VideoIntercomModel
import net.drarerio.app.utils.LogUtil
import net.drarerio.app.viewModels.VideoIntercomListViewModel
import net.drarerio.app.widget.cell.VideoIntercomListCell

class VideoIntercomListActivity :
    PEActivityBaseWithBinding<ActivityVideoIntercomListBinding>() {

    override fun doInitArgs() {

    }

    override fun getBinding() =
        ActivityVideoIntercomListBinding.inflate(layoutInflater)

    private lateinit var vm: VideoIntercomListViewModel
    private var adapter: ListViewAdapter<VideoIntercomModel>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun doInitView() {
        rootBinding.tvTitle.setText(R.string.video_intercom)
        rootBinding.btnSubmit.setText(R.string.add_video_intercom)
        rootBinding.btnSubmit.setOnClickListener{
            Navigation.GoToAddVideoIntercom(this,null)
        }
        adapter = ListViewAdapter(
            {
                 VideoIntercomListCell(this) { model ->
                    if(model!=null) {
                        // The row leaves the adapter's list only after the view model reports
                        // success, so a failed delete leaves the shown list unchanged.
                        vm.deleteVideoIntercom(model.id) { success ->
                            if(success == true){
                                adapter?.list?.remove(model)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }
                }
            })
        rootBinding.mList.adapter = adapter
    }

    override fun doLoadData() {
        vm = VideoIntercomListViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so entries added on the add screen appear on return; if doLoadData
        // has not set vm yet, this lateinit read throws.
        vm.getVideoIntercomList{ suc ->
            if(suc) {
                val intercomModels: MutableList<VideoIntercomModel> =
                    vm.data
                // An empty result clears the rows via setList with an empty list.
                if(intercomModels.isNotEmpty()){
                    var intercoms = mutableListOf<VideoIntercomModel>()
                    intercomModels.forEach{ intercom ->
                        LogUtil.d(TAG,"intercomModels="+intercom.deviceType)
                        // Only deviceType 2 is kept: three results with types 1, 2 and 2 leave two
                        // rows, and if none match, setList receives an empty list.
                        if(intercom.deviceType == 2){
                            intercoms.add(intercom)
                        }
                    }
                    adapter?.setList(intercoms)
                    LogUtil.d(TAG,"intercomModels="+ intercomModels.size)
                }else{
                    adapter?.setList(mutableListOf<VideoIntercomModel>())
                }
            }else{
                LogUtil.e(TAG,"获取可视对讲失败")
            }
        }
    }
}
