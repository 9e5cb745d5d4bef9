/*
 * Describes one room by id and name, with an optional picture, equipment list, scene list and
 * sensor, plus a checked flag.
 */
package net.drarerio.app.models

import java.io.Serializable

data class Room(
    val id: String, // 2
    val name: String, // xzltuj
    var pic: String?,//房间图
    var equList: ArrayList<EquipmentModel>?,//电器列表
    var sceneList: List<SceneModel.ScenesInfoDTO>?,//场景列表
    var sensor_env: EquipmentModel?,//传感器类型
    var isChecked: Boolean ,

    ): Serializable {
    /**
     * Returns only the name, so text built from a Room shows its name rather than every field.
     */
    override fun toString(): String {
        return name
    }
}
