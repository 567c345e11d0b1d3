/*
 * Holds a trip id, a distance as a string, and a next-trip flag.
 */
package com.lorvonix.domain.model.parammodel

class StartTripParamModel(
    val tripId: String,
    val distance: String,
    val isNextTrip: Boolean
)
