/*
 * Receives two kinds of click on a scene, each passing that scene's info.
 */
package net.drarerio.app.controller.scene

import net.drarerio.app.models.SceneModel

interface OnclickListener {
    fun  performClick(scenesInfo: SceneModel.ScenesInfoDTO)
    fun  editClick(scenesInfo: SceneModel.ScenesInfoDTO)
}
