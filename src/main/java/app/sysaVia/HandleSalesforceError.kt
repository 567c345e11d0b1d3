package app.sysaVia

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

/**
 * Handles a Salesforce API error.
 *
 * @param it The API result failure that occurred.
 */
internal fun SysaViaViewModel.doOnError(it: ApiResult.Failure) {
    // Hides the spinner from the initial ShowProgress state before the error is shown.
    uiEvents.value = SysaViaEvent.HideProgress
    showError(
        it,
        resources,
        DefaultErrorMessage()
    )
}
