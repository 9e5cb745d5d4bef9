/*
 * Scene filter that keeps only scenes whose regionId equals the given id.
 */
package net.drarerio.app.controller.scene

import net.drarerio.app.models.SceneModel

class OtherSceneHandlerImp : IHandlerData {
    override fun filter(info: SceneModel.ScenesInfoDTO, id: String): Boolean {
        return info.regionId == id
    }

}
