/*
 * Pairs a required trip id with a driver id that may be null.
 */
package com.lorvonix.domain.model

data class SavedTripInstanceDTO(
    val driverId: String?,
    val tripId: String
)
