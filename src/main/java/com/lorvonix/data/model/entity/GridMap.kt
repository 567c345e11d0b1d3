package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Every field defaults to null, so Kotlin generates a no-argument constructor.
 */
data class GridMap(
    @FieldAlias("grids")
    var grids: List<Grid>? = null,
    @FieldAlias("refreshTime")
    var refreshTime: Long? = null,
    @FieldAlias("getTaxiDensityLevelProperties")
    var densityLevels: HashMap<Int, DensityLevel>? = null
)
