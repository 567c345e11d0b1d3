package app.endtrip

import com.lorvonix.domain.model.parammodel.StartPosPaymentParameter

/**
 * Returns the use case result unchanged, and callers handle success and failure.
 */
internal suspend fun EndTripViewModel.startPosPaymentRequest(parameter: StartPosPaymentParameter) =
    startPosPaymentUseCase.execute(parameter)
