package com.lorvonix.data.model.event

import H9.b_2

/**
 * As a data class, two instances are equal when duration and distance both match.
 */
data class DurationModel(
    @b_2("duration")
    val duration: Double,
    @b_2("distance")
    val distance: Double,
)
