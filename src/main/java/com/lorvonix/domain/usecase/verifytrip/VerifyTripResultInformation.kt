/*
 * Carries the raw verify-trip API result together with the trip UI model it belongs to.
 */
package com.lorvonix.domain.usecase.verifytrip

import com.lorvonix.data.model.response.VerifyTripResponse
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import result.ApiResult

data class VerifyTripResultInformation(
    val result: ApiResult<VerifyTripResponse>,
    val uiModel: EvneVoUIModel
)
