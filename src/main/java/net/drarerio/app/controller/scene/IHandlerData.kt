/*
 * Predicate deciding whether a scene belongs to the group named by id.
 */
package net.drarerio.app.controller.scene

import net.drarerio.app.models.SceneModel

interface IHandlerData {
    fun filter(info:SceneModel.ScenesInfoDTO, id:String):Boolean
}
