package app.subscription3

import result.ApiResult

internal suspend fun SubscriptionViewModel.StartSubscriptionResultCollector(
    result: ApiResult.Failure,
) {
    // The request is over, so the loading overlay is hidden before the error dialog is shown.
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
