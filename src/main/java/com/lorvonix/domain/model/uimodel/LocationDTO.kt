/*
 * Latitude and longitude pair, Serializable so it can be written with Java serialization.
 */
package com.lorvonix.domain.model.uimodel

import java.io.Serializable

data class LocationDTO(
    val latitude: Double,
    val longitude: Double
) : Serializable
