/*
 * Emits a cancel-dialog event on the plans channel that carries the fetched reasons and the
 * current detail state's plan code.
 */
package app.subscription3

import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason

internal suspend fun SubscriptionViewModel.CancelReasonsCollector(
    reasons: List<CancelSubscriptionReason>,
    uiState: SubscriptionState.Detail,
) {
    // orEmpty keeps a null plan code from reaching the event.
    plansChannel.emit(
        SubscriptionEvent2.SubscriptionCancelDialog(
            reasons = reasons,
            planCode = uiState.detail.planCode.orEmpty(),
        ),
    )
}
