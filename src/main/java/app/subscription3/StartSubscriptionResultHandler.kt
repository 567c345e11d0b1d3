package app.subscription3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun SubscriptionViewModel.StartSubscriptionResultHandler(planCode: String?) {
    eventTracker.track(eventName = "StartPackage", planCode = planCode)
    val openFrom = state.get<String>("openFrom")
    // From the monthly summary detail, only the dialog is closed; otherwise the detail is fetched
    // again.
    if (openFrom == "monthlySummaryDetail") {
        overlayController.hideLoading()
        viewModelScope.launch {
            plansChannel.emit(CancelDialogEvent.CancelDialogClosed)
        }
    } else {
        fetchSubscriptionDetail()
    }
}
