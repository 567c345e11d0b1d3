/*
 * Holds a latitude and longitude as a pair of Double values.
 */
package com.lorvonix.domain.model.parammodel

data class ReverseGeocodingParamModel(
    val latitude: Double,
    val longitude: Double
)
