/*
 * Pairs the distance text with the raw accept-trip API result.
 */
package com.lorvonix.domain.usecase.accepttrip

import com.lorvonix.data.model.response.AcceptTripResponse
import result.ApiResult

data class StartTripInformation(val distance: String?, val data: ApiResult<AcceptTripResponse>)
