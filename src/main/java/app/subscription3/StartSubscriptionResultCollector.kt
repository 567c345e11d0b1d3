/*
 * Handles a failed start-subscription call by hiding the loading overlay and then emitting an
 * error dialog built from the failure.
 */
package app.subscription3

import result.ApiResult
import kotlin.coroutines.Continuation

internal suspend fun SubscriptionViewModel.StartSubscriptionResultCollector(
    result: ApiResult.Failure,
) {
    // Runs before the emit, so the overlay is gone before the dialog event goes out.
    overlayManager.hideLoading()

    resultChannel.emit(
        SubscriptionEvent.ShowDialog(
            dialogData = buildErrorDialog(
                failure = result,
                resources = resources,
            ) {},
        ),
    )
}

/** The start request's failure step, as the plan's confirm hands it to executeWithDefaults. */
class StartSubscriptionResultCollector(
    private val viewModel: SubscriptionViewModel,
    completion: Continuation<*>?,
) : suspend (ApiResult.Failure) -> Unit {
    /**
     * Forwards the failure unchanged to the extension above.
     */
    override suspend fun invoke(result: ApiResult.Failure) = viewModel.StartSubscriptionResultCollector(result)
}
