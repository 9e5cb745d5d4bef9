/*
 * Holds one light setting as two plain integers, with no range checks on either value.
 */
package net.drarerio.app.models

data class ChangesTempInfo(
    val level: Int,//亮度值
    val colortemp: Int, //冷暖色值

)
