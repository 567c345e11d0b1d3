/*
 * Shows an error dialog for a failed undo-cancel call by emitting a ShowDialog event built from
 * the failure.
 */
package app.subscription3

import result.ApiResult

internal suspend fun SubscriptionViewModel.UndoCancelResultCollector(
    result: ApiResult.Failure,
) {
    resultChannel.emit(
        SubscriptionEvent.ShowDialog(
            dialogData = buildErrorDialog(
                failure = result,
                resources = resources,
            ) {},
        ),
    )
}
