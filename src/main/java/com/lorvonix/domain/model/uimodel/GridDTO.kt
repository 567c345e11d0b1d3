/*
 * Carries one grid's coordinate arrays, a bonus value and a color string that can be reassigned.
 */
package com.lorvonix.domain.model.uimodel

class GridDTO(
    private val level: Int,
    val coordinates: Array<DoubleArray>,
    val bonus: Int,
    var color: String,
)
