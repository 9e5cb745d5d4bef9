/*
 * Player contract of setUrl, play, pause and destory, plus a listener reporting success or an
 * error code with optional ErrorInfo.
 */
package com.cyvetec.ezviz_sdk

import com.videogo.errorlayer.ErrorInfo

interface IPlayer {
    fun setUrl()
    fun play()
    fun pause()
    fun destory()

    interface  PlayerResultListener {
        fun onSuccess()
        fun onFail(code:Int, errorInfo: ErrorInfo?)
    }
}
