/*
 * Pairs successful verify-trip data with the trip UI model it was requested for.
 */
package com.lorvonix.domain.usecase.verifytrip

import com.lorvonix.data.model.entity.VerifyTripData
import com.lorvonix.domain.model.uimodel.EvneVoUIModel

data class VerifyTripInformation(
    val result: VerifyTripData,
    val uiModel: EvneVoUIModel
)
