package com.lorvonix.data.model.request

import H9.b_2

/**
 * Not a data class; coordinates are stored unchecked and stay private.
 */
class UnavailableRequest (
    @b_2("lat") private val latitude: Double,
    @b_2("lon") private val longitude: Double
)
