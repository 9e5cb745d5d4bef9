/*
 * Pairs a picture prefix string with the full list of regions.
 */
package net.drarerio.app.models

data class RegionInfo(
    val picPrefix: String, 
    val region_list: List<Region>
)
