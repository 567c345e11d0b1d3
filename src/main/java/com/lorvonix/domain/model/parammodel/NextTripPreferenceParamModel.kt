/*
 * Holds one private accept-next-trip flag, which is false by default.
 */
package com.lorvonix.domain.model.parammodel

class NextTripPreferenceParamModel(
    private var acceptNextTrip: Boolean = false
)
