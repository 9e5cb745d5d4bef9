/*
 * Describes a named region that holds its rooms and a mutable checked flag.
 */
package net.drarerio.app.models

import java.io.Serializable

data class Region(
    val id: String,
    val name: String,
    val room_list: List<Room>,
    var isChecked: Boolean
):Serializable {
    /**
     * Returns only the name instead of the data-class dump of every field.
     */
    override fun toString(): String {
        return name
    }
}
