/*
 * Bundles the grids, density levels keyed by integer, a refresh time and refresh and bonus-grid
 * flags for one map state.
 */
package com.lorvonix.domain.model.uimodel

data class GridMapUIModel(
    val grids: List<GridDTO>,
    val refreshTime: Long,
    val densityLevels: Map<Int, DensityLevelDTO>,
    val isRefresh: Boolean,
    val hasBonusGrid: Boolean
)
