/*
 * Converts a nullable GridMap entity into a GridMapUIModel and replaces every missing value with
 * zero, empty or false, so the UI model is always fully populated. Each grid's color is looked up
 * in the density level map by that grid's level. The bonus flags come from the same source fields.
 */
package com.lorvonix.domain.usecase.gridmap

import app.extensions.orEmpty
import app.extensions.unboxIntOrZero
import app.extensions.unboxLongOrZero
import com.lorvonix.data.model.entity.GridMap
import com.lorvonix.domain.model.uimodel.DensityLevelDTO
import com.lorvonix.domain.model.uimodel.GridDTO
import com.lorvonix.domain.model.uimodel.GridMapUIModel

object GridMapResponseMapper {
    fun toUiModel(map: GridMap?): GridMapUIModel {

        val densityLevels = map?.densityLevels

        val grids = map?.grids?.map { grid ->
            GridDTO(
                level = grid.level.unboxIntOrZero(),
                coordinates = grid.coordinates ?: emptyArray<DoubleArray>(),
                bonus = grid.bonus.unboxIntOrZero(),
                color = densityLevels?.get(grid.level)?.color.orEmpty()
            )
        }.orEmpty()

        // Scaled by 1000, so a refreshTime of 30 becomes 30000, and a null value becomes 0.
        val refreshTime = (map?.refreshTime.unboxLongOrZero() * 1000)

        val densityLevelDTOs = densityLevels?.mapValues { densityLevel ->
            DensityLevelDTO(color = densityLevel.value.color.orEmpty())
        }.orEmpty()

        val hasBonusGridTime = map?.refreshTime.unboxLongOrZero() > 0
        val hasBonusGrid = map?.grids?.any { it.bonus.unboxIntOrZero() > 0 } ?: false

        return GridMapUIModel(
            grids = grids,
            refreshTime = refreshTime,
            densityLevels = densityLevelDTOs,
            isRefresh = hasBonusGridTime,
            hasBonusGrid = hasBonusGrid
        )
    }
}
