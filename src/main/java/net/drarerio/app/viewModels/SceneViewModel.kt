/*
 * Drives the scene and region screens over a websocket. The callback methods register reply
 * handlers on one ReceiveCallBackHelper, each keyed by a reply command name, while the get and
 * control methods send requests through the command objects. A request's SendValueCallBack reports
 * only whether the send worked; the payload arrives later in the handler for the matching reply
 * name. Both scene handlers store their result through setData, so they share one data slot.
 */
package net.drarerio.app.viewModels

import android.util.Log
import androidx.lifecycle.Lifecycle
import net.drarerio.app.dso.cmds.CMDWebSocket
import net.drarerio.app.dso.cmds.RegionCMD
import net.drarerio.app.dso.cmds.SceneCMD
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack
import net.drarerio.app.dso.websocket.core.listener.NormalReceiveCallBack
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack
import net.drarerio.app.models.RegionInfo
import net.drarerio.app.models.SceneModel
import net.drarerio.app.utils.LogUtil
import net.drarerio.app.utils.exts.Act1
import net.drarerio.app.utils.exts.Act2

class SceneViewModel(var mLifecycle: Lifecycle) : ViewModelBase<SceneModel>() {
    private val TAG = javaClass.simpleName

    /**
     * Held per instance; every add and remove in this class goes through it.
     */
    private var helper: ReceiveCallBackHelper = ReceiveCallBackHelper()

    /**
     * The handler is tied to mLifecycle. The SceneModel is stored with setData before the caller
     * gets (true, empty message), so the data is already set when the callback runs. On failure
     * the error code is dropped and the caller gets false with a fixed message.
     */
    fun sceneListCallback(callback: Act2<Boolean, String>) {
        helper.addCallback("get_scene_list_rsp", object :
                ABReceiveCallBack<SceneModel>(mLifecycle) {
            override fun onSuccessData(command: String?, info: SceneModel?) {
                setData(info)
                callback.run(true, "")
            }

            override fun failure(command: String?, errorCode: Int) {
                callback.run(false, "数据获取失败")
            }
        })
    }


    /**
     * Same shape as sceneListCallback but for the config reply. Because both write through
     * setData, whichever reply arrives last overwrites the stored SceneModel.
     */
    fun scenesConfigInfoCallback(callback: Act2<Boolean, String>) {
        helper.addCallback("get_scenes_config_info_rsp", object :
                ABReceiveCallBack<SceneModel>(mLifecycle) {
            override fun onSuccessData(command: String?, info: SceneModel?) {
                setData(info)
                callback.run(true, "")
            }

            override fun failure(command: String?, errorCode: Int) {
                callback.run(false, "数据获取失败")
            }
        })
    }

    /**
     * Unlike the scene handlers, this one is added with addCallback2 and is not given mLifecycle.
     * It stores nothing and passes the RegionInfo straight to the caller, or null on failure.
     */
    fun regionInfoCallback(callback: Act2<Boolean, RegionInfo?>) {
        helper.addCallback2("get_region_info_rsp", object :
                NormalReceiveCallBack<RegionInfo>() {

            override fun onSuccessData(command: String?, info: RegionInfo) {
                Log.i("cyvetec", "onSuccessData")
                callback.run(true, info);
            }

            override fun failure(command: String?, errorCode: Int) {
                Log.i("cyvetec", "failure")
                callback.run(false, null);
            }
        })
    }

    /**
     * Reports only whether the region-info request was sent; the RegionInfo itself goes to the
     * handler from regionInfoCallback.
     */
    fun getReginInfo(callback: Act1<Boolean>) {
        RegionCMD.webToRegionInfo(object : SendValueCallBack<Any> {
            override fun onError(errorCode: Int, desc: String) {
                callback.run(false)
            }

            override fun onSuccess(successResult: Any?) {
                callback.run(true);
            }

        })
    }

    /**
     * Errors are only logged and success does nothing, so callers learn the outcome only through
     * scenesConfigInfoCallback.
     */
    fun getScenesConfigInfo() {
        SceneCMD.webToScenesConfigInfo(object : SendValueCallBack<Any> {
            override fun onError(errorCode: Int, errorInfo: String?) {
                LogUtil.e(TAG, "error---->$errorInfo")
            }

            override fun onSuccess(successResult: Any?) {

            }
        })
    }

    fun getSceneList() {
        SceneCMD.webToSceneList(object : SendValueCallBack<Any> {
            override fun onError(errorCode: Int, errorInfo: String?) {
                LogUtil.e(TAG, "error---->$errorInfo")
            }

            override fun onSuccess(successResult: Any?) {

            }
        })
    }

    /**
     * sceneId is passed on as given, null included. The callback reflects the send result, and
     * errors are also logged at debug level.
     */
    fun ctrlScene(sceneId: String?, callback: Act1<Boolean>) {

        CMDWebSocket.webToCtrlScene(sceneId, object : SendValueCallBack<Any> {
            override fun onError(errorCode: Int, desc: String) {
                LogUtil.d(TAG, "发送失败--->$errorCode  $desc")
                callback.run(false)
            }

            override fun onSuccess(successResult: Any?) {
                callback.run(true)
            }

        })
    }

    /**
     * The two scene reply handlers and the region-info handler are removed here.
     */
    fun clearWebRegist() {
        helper.removeCallback("get_scenes_config_info_rsp")
        helper.removeCallback("get_scene_list_rsp")
        helper.removeCallback("get_region_info_rsp")
    }
}
