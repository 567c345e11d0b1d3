/*
 * Past-trips query by type; skip is a var, so it can change after construction.
 */
package com.lorvonix.data.model.request

import com.lorvonix.domain.model.PastTripType

class PastTripsRequest(
    val type: PastTripType,
    var skip: Int
)
