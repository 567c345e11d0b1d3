/*
 * Pairs a trip id with its unhandled trip data for response mapping.
 */
package com.lorvonix.domain.usecase.unhandledtrip

import com.lorvonix.data.model.entity.UnhandledTripData

internal data class UnhandledTripDataInformation(
    val tripId: String,
    val trip: UnhandledTripData
)
