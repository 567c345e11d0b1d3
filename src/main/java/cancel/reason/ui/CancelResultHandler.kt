/*
 * Failure callback that dismisses the view model's overlay and posts error dialog data, built from
 * the failure with an empty action, to resultLiveData; the completion argument is ignored.
 */
package cancel.reason.ui

import kotlin.coroutines.Continuation
import result.ApiResult

// Handles cancel result failure: dismisses the overlay and shows an error dialog
internal class CancelResultHandler(
        private val viewModel: CancelSubscriptionViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(result: ApiResult.Failure) {
        viewModel.overlayManager.dismiss()
        // Setting value directly means invoke must run on the main thread.
        viewModel._resultLiveData.value =
                viewModel.getErrorDialogData(
                        result,
                        viewModel.resourceProvider,
                        {},
                )
    }
}
