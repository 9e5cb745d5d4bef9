/*
 * Pairs a fixed integer type code with a name that can still be changed.
 */
package net.drarerio.app.models

data class TimeType(
    val type:Int,
    var name:String
)
