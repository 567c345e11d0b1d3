/*
 * Finalizes the trip as forced cash through the use case and returns its result.
 */
package app.endtrip

import com.lorvonix.domain.model.parammodel.FinalizeTripParamModel

internal suspend fun EndTripViewModel.finishCashPaymentCoroutine(paramModel: FinalizeTripParamModel) =
    finalizeForceCashUseCase.executeApi(paramModel)
