package com.lorvonix.data.model.event

import H9.b_2

/**
 * The property names differ from the annotated names lat and lon.
 */
data class LiveLocationModel(
    @b_2("lat")
    val latitude: Double,
    @b_2("lon")
    val longitude: Double,
)
