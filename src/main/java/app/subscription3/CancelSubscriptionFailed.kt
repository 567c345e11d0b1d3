/*
 * Emits a ShowDialog event carrying the given data on the view model's resultChannel.
 */
package app.subscription3

import app.snackbar.DialogData

internal suspend fun cancelSubscriptionFailed(
    viewModel: SubscriptionViewModel,
    data: DialogData
) {
    viewModel.resultChannel.emit(SubscriptionEvent.ShowDialog(data))
}
