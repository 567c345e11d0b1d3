package com.lorvonix.domain.model.uimodel

import com.yandex.mapkit.geometry.Point

/**
 * isMyZone and isSelected are mutable and part of hashCode, so changing one loses the instance
 * inside a hash set or map key.
 */
data class MiriNiaZoneUIModel(
    val id: String,
    val name: String,
    val description: String,
    val points: List<Point>,
    val origin: Point,
    var isMyZone: Boolean,
    var isSelected: Boolean,
)
