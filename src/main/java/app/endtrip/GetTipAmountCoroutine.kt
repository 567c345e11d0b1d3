/*
 * Requests the tip amount for one trip ID and returns the API result.
 */
package app.endtrip

import com.lorvonix.domain.model.parammodel.GetTipAmountParam

internal suspend fun EndTripViewModel.getTipAmountCoroutine(tripId: String) =
    getTipAmountUseCase.executeApi(GetTipAmountParam(tripId))
