package app.endtrip

import app.extensions.postSuccess

internal suspend fun EndTripViewModel.collectPaymentMethodChanged() {
    paymentMethodChangeUseCase.execute().collect { dto ->
        tripManager.paymentType = dto.payment
        // Clears the toll fees when switching to cash while toll tracking is active
        if (tollStatusHandler.shouldClearTollFees(dto.payment)) {
            tollStatusHandler.handle(dto.payment, 0, null, 0)
        }
        // Service fee shows only for cash payments when the soft POS option is checked.
        serviceFeeLiveData.postSuccess(dto.isCash && isPelneLinChecked)
    }
}
