/*
 * Data for one icon: four image file names, an id, a name, a URL prefix and a type.
 */
package net.drarerio.app.models

import java.io.Serializable

/**
 * Every field except type is var, and isSelect defaults to false, so the selection state can
 * change on an instance after it is built.
 */
data class IconBeanModel(
    var iconLarge: String, // 201911261716036.png
    var iconSelect: String,
    var iconSmall: String, // 201911261715573.png
    var iconUnselect: String,
    var id: Int, // 8
    var name: String, // dqsf
    var urlPrefix: String,
    val type: String,
    var isSelect: Boolean = false
) : Serializable
