/*
 * After a subscription starts, records a StartPackage event with the plan code. It then picks a
 * follow-up step from the screen's saved openFrom argument.
 */
package app.subscription3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.lorvonix.domain.model.uimodel.SubscriptionStartUIModel
import kotlin.coroutines.Continuation

internal suspend fun SubscriptionViewModel.StartSubscriptionResultHandler(planCode: String?) {
    subscriptionTracker.trackEvent("StartPackage", planCode)
    val openFrom = savedStateHandle.get<String>("openFrom")
    // The monthlySummaryDetail value hides loading and closes the cancel dialog instead of
    // reloading. Any other or missing value refreshes the detail.
    if (openFrom == "monthlySummaryDetail") {
        overlayManager.hideLoading()
        // The emit runs in its own coroutine on viewModelScope, so this function returns without
        // waiting for the channel.
        viewModelScope.launch {
            plansChannel.emit(SubscriptionEvent2.CancelDialogClosed)
        }
    } else {
        fetchSubscriptionDetail()
    }
}

/** The start request's success step for [planCode], as the plan's confirm hands it to executeWithDefaults. */
class StartSubscriptionResultHandler(
    private val viewModel: SubscriptionViewModel,
    private val planCode: String?,
    completion: Continuation<*>?,
) : suspend (SubscriptionStartUIModel) -> Unit {
    /**
     * Only the plan code captured at construction reaches the extension. The
     * SubscriptionStartUIModel result is not passed on.
     */
    override suspend fun invoke(result: SubscriptionStartUIModel) = viewModel.StartSubscriptionResultHandler(planCode)
}
