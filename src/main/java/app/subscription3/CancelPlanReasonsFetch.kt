/*
 * Fetches the cancellation reasons by running the view model's cancel-reasons use case with no
 * input.
 */
package app.subscription3

internal suspend fun SubscriptionViewModel.CancelPlanReasonsFetch() =
    getCancelReasonsUseCase.executeApi(Unit)
