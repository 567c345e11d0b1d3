package com.lorvonix.data.model.request

import H9.b_2

/**
 * A single required flag; there is no nullable or unset state.
 */
class NextTripPreferenceRequest(
    @b_2("acceptNextTrip") private val acceptNextTrip: Boolean
)
