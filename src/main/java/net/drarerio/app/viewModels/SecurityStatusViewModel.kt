/*
 * Lets a screen read, change and follow the guard mode over a websocket. Request methods send
 * through SecurityCMD, while the handler methods register reply listeners on one
 * ReceiveCallBackHelper, each tied to mLifecycle. Unlike the scene view model, nothing is stored
 * through setData; every result goes straight to the caller's callback. Success is reported with
 * error code 0, and failures forward the code from the reply.
 */
package net.drarerio.app.viewModels

import androidx.lifecycle.Lifecycle
import net.drarerio.app.dso.cmds.SecurityCMD
import net.drarerio.app.dso.websocket.ReceiveCallBackHelper
import net.drarerio.app.dso.websocket.core.listener.ABReceiveCallBack
import net.drarerio.app.dso.websocket.core.listener.SendValueCallBack
import net.drarerio.app.models.GuardModeModel
import net.drarerio.app.models.SceneModel
import net.drarerio.app.utils.exts.Act1
import net.drarerio.app.utils.exts.Act2
import net.drarerio.app.utils.exts.Act3

class SecurityStatusViewModel(var mLifecycle: Lifecycle) : ViewModelBase<SceneModel>() {
    private val TAG = javaClass.simpleName

    private var helper: ReceiveCallBackHelper = ReceiveCallBackHelper()

    /**
     * Delivers (true, 0, model) for a get_guard_mode_rsp reply and (false, errorCode, null) on
     * failure, so a null model always comes with false.
     */
    fun securityGetguardmode(callback: Act3<Boolean, Int, GuardModeModel?>) {

        helper.addCallback("get_guard_mode_rsp", object :
            ABReceiveCallBack<GuardModeModel>(mLifecycle) {
            override fun onSuccessData(command: String, info: GuardModeModel) {
                callback.run(true, 0, info)
            }

            override fun failure(command: String?, errorCode: Int) {
                callback.run(false, errorCode,  null)
            }
        })
    }

    /**
     * Passes on only the send outcome; the mode itself reaches the handler from
     * securityGetguardmode.
     */
    fun Getguardmode(callback: Act1<Boolean>) {
        SecurityCMD.webToGetguardmode(object : SendValueCallBack<Any> {
            override fun onError(errorCode: Int, desc: String) {
                callback.run(false)
            }

            override fun onSuccess(successResult: Any?) {
                callback.run(true);
            }

        })
    }

    /**
     * Sends the model as given and ignores both the error and success callbacks; the result shows
     * up only through securitySetguardmode.
     */
    fun setguardmode( guardModeModel:GuardModeModel) {
        SecurityCMD.webToSetguardmode(guardModeModel,object : SendValueCallBack<Any> {
            override fun onError(errorCode: Int, errorInfo: String?) {
            }

            override fun onSuccess(successResult: Any?) {
            }

        })
    }

    /**
     * The reply payload is not read; the caller gets only the success flag and the error code,
     * which is 0 on success.
     */
    fun securitySetguardmode(callback: Act2<Boolean, Int>) {

        helper.addCallback("set_guard_mode_rsp", object :
            ABReceiveCallBack<Any>(mLifecycle) {
            override fun onSuccessData(command: String?, info: Any?) {
                callback.run(true, 0)
            }

            override fun failure(command: String?, errorCode: Int) {
                callback.run(false, errorCode)
            }
        })
    }

    /**
     * Same (flag, code, model) contract as securityGetguardmode, but listening on
     * guard_mode_notify.
     */
    fun securityNotfiy(callback: Act3<Boolean, Int, GuardModeModel?>) {

        helper.addCallback("guard_mode_notify", object :
            ABReceiveCallBack<GuardModeModel>(mLifecycle) {
            override fun onSuccessData(command: String, info: GuardModeModel) {
                callback.run(true, 0, info)
            }

            override fun failure(command: String?, errorCode: Int) {
                callback.run(false, errorCode, null)
            }
        })
    }

    fun clearWebRegist() {
        helper.removeCallback("get_guard_mode_rsp")
        helper.removeCallback("set_guard_mode_rsp")
    }
}
