/*
 * Turns a failed cancel-plan call into an error-dialog event on the view model's result channel.
 */
package app.subscription3

import result.ApiResult

internal suspend fun SubscriptionViewModel.CancelPlanResultCollector(result: ApiResult.Failure) {
    // The trailing lambda given to buildErrorDialog is empty, so no extra action is attached.
    resultChannel.emit(
        SubscriptionEvent.ShowDialog(
            dialogData = buildErrorDialog(
                failure = result,
                resources = resources,
            ) {},
        ),
    )
}
