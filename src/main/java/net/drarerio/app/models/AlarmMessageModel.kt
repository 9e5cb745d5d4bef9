package net.drarerio.app.models

import java.io.Serializable

/**
 * An alarm of the host: alarmType 0 sensor, 1 custom, 3 device; alarmTime in epoch ms; thirdId
 * names the camera that recorded it.
 */
data class AlarmMessageModel(
    var alarmType: Int = 0,
    var deviceName: String? = null,
    var region: String? = null,
    var room: String? = null,
    var message: String? = null,
    var alarmTime: String = "0",
    var thirdId: String? = null
) : Serializable
