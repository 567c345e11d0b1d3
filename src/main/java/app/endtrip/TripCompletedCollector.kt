/*
 * On each trip-completed event, sends the app's launch intent if the app is backgrounded and
 * resets toll fees when the payment type calls for it.
 */
package app.endtrip

import app.extensions.postSuccess
import app.extensions.getLaunchPendingIntent

internal suspend fun EndTripViewModel.collectTripCompleted() {
    endTripEventUseCase.execute().collect { dto ->
        if (!screenState.isForeground.value) {
            audioAlertPlayer.context.getLaunchPendingIntent().send()
        }
        val paymentType = dto.paymentType
        if (tollStatusHandler.shouldResetTollFees(paymentType)) {
            tollStatusHandler.handle(paymentType, dto.tip, null, dto.totalFee)
        }
        // True only for cash payments while isPelneLinChecked is set.
        serviceFeeLiveData.postSuccess(dto.isCash && isPelneLinChecked)
    }
}
