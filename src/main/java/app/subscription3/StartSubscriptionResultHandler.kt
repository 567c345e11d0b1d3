package app.subscription3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SubscriptionViewModel.StartSubscriptionResultHandler(planCode: String?) {
    subscriptionTracker.trackEvent("StartPackage", planCode)
    val openFrom = savedStateHandle.get<String>("openFrom")
    // From the monthly summary detail, only the dialog is closed; otherwise the detail is fetched
    // again.
    if (openFrom == "monthlySummaryDetail") {
        overlayManager.hideLoading()
        viewModelScope.launch {
            plansChannel.emit(SubscriptionEvent2.CancelDialogClosed)
        }
    } else {
        fetchSubscriptionDetail()
    }
}
