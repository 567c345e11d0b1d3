/*
 * Shows the generic error dialog for a failed verification-flow lookup, using the view model's
 * resources and a default message format. The wrapper class lets executeWithDefaults call it as a
 * suspend function of the failure alone.
 */
package app.home.viewmodel

import app.dialog2.DialogFactory
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage as ErrorDialogMessage
import kotlin.coroutines.Continuation

suspend fun HomeViewModel.decideVerificationFlowErrorCoroutine(it: ApiResult.Failure) {
    val bridge = resources
    val dialogFormat = ErrorDialogMessage()

    val builder = DialogFactory.DialogBuilder().apply {
        iconRes = 2131231257
        tintRes = 2131099889
    }
    showError(it, bridge, dialogFormat)
}

/** The verification flow's failure step, as the bio-verification prompt's button hands it to executeWithDefaults. */
class DecideVerificationFlowErrorCoroutine(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) = viewModel.decideVerificationFlowErrorCoroutine(failure)
}
