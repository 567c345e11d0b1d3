/*
 * Gson model for a grid map: its cells, a refresh time and density levels keyed by integer.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson turns the density map's JSON object keys, such as "2", into Int keys; any field missing in
 * the JSON stays null.
 */
data class GridMap(
    @SerializedName("grids")
    var grids: List<Grid>? = null,
    @SerializedName("refreshTime")
    var refreshTime: Long? = null,
    @SerializedName("getTaxiDensityLevelProperties")
    var densityLevels: HashMap<Int, DensityLevel>? = null
)
