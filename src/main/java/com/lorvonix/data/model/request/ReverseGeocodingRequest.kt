package com.lorvonix.data.model.request

import H9.b_2

/**
 * No range check on either coordinate; any Double, even NaN, is stored.
 */
data class ReverseGeocodingRequest(
    @b_2("lat") val latitude : Double,
    @b_2("lon") val longitude : Double
)
