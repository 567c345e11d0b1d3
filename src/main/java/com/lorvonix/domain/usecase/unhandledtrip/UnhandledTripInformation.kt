/*
 * Pairs a trip id with the API result of an unhandled trip check.
 */
package com.lorvonix.domain.usecase.unhandledtrip

import com.lorvonix.data.model.response.CheckUnhandledResponse
import result.ApiResult

internal data class UnhandledTripInformation(
    val tripId: String,
    val trip: ApiResult<CheckUnhandledResponse>
)
