/*
 * Scene filter that accepts every scene and ignores both the scene info and the id.
 */
package net.drarerio.app.controller.scene

import net.drarerio.app.models.SceneModel

class AllSceneHandleImpl : IHandlerData {
    override fun filter(info: SceneModel.ScenesInfoDTO, id: String): Boolean {
        return true
    }
}
