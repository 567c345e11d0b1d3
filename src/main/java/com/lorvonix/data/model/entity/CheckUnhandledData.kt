package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Both fields are nullable, so callers must handle a missing message or trip.
 */
class CheckUnhandledData {
    @b_2("message") val message: String? = null

    @b_2("trip") val trip: UnhandledTripData? = null
}
