/*
 * Asks the undo-cancel use case to restore the plan, passing a non-null plan code.
 */
package app.subscription3

internal suspend fun SubscriptionViewModel.UndoCancelSubscriptionRequest(planCode: String?) =
    undoCancelSubscriptionUseCase.execute(
        planCode.orEmpty(),
    )
