/*
 * After an undo of cancellation succeeds, logs an analytics event. The event holds the driver id,
 * the current time in milliseconds, the plan code and a fixed app version and device type. It then
 * publishes the returned detail as the new UI state.
 */
package app.subscription3

import app.extensions.orEmpty
import com.lorvonix.domain.model.uimodel.SubscriptionDetailUiModel

internal suspend fun SubscriptionViewModel.UndoCancelResultHandler(
    detail: SubscriptionDetailUiModel,
    planCode: String?,
) {
    analytics.logEvent(
        "UndoCancellationPackage",
        mapOf(
            "driverId" to driverId.driverId.orEmpty(),
            "date" to System.currentTimeMillis().toString(),
            "planCode" to planCode.orEmpty(),
            "appVersion" to "5.7.7",
            "deviceType" to "ANDROID",
        ),
    )
    _uiState.emit(
        SubscriptionState.Detail(detail = detail),
    )
}
