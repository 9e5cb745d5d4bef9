/*
 * Holds one colour as separate red, green and blue integers, with level and mode kept as strings.
 */
package net.drarerio.app.models

data class RGBInfo(
    val blue: Int,
    val green: Int,
    val level: String,
    val mode: String,
    val red: Int
)
