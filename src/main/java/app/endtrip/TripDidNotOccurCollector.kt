/*
 * When a trip is reported as not having occurred, sets shouldFallbackToWS, sends the launch intent
 * if backgrounded, updates the trip status, posts false as the payment error, and shows a
 * non-cancellable warning whose OK button and dismissal both navigate up.
 */
package app.endtrip

import app.extensions.getLaunchPendingIntent
import app.extensions.postSuccess

internal suspend fun EndTripViewModel.collectTripDidNotOccur() {
    tripDidNotOccurUseCase.execute().collect {
        tripUpdateChecker.shouldFallbackToWS = true
        if (!screenState.isForeground.value) {
            audioAlertPlayer.context.getLaunchPendingIntent().send()
        }
        tripManager.updateStatus(1)
        paymentErrorLiveData.postSuccess(false)
        dialogManager.show(
            dialogBuilder {
                cancellable = false
                iconRes = R.drawable.ic_warning_vector
                iconTintRes = R.color.color_red
                titleText = tollRoadChangeListener.context.getString(R.string.error_trip_might_have_cancelled)
                positiveButton(R.string.okay) {
                    postAction(SingleLiveData.NAVIGATE_UP)
                }
                onDismiss = {
                    postAction(SingleLiveData.NAVIGATE_UP)
                }
            },
            canShowDialog = true
        )
    }
}
