/*
 * Scene filter that ignores id and keeps scenes whose regionId and roomId are both null or empty.
 */
package net.drarerio.app.controller.scene

import android.text.TextUtils

import net.drarerio.app.models.SceneModel

class QJScenenHandleImpl : IHandlerData {
    override fun filter(info: SceneModel.ScenesInfoDTO, id: String): Boolean {
        return TextUtils.isEmpty(info.regionId) && TextUtils.isEmpty(info.roomId)
    }

}
