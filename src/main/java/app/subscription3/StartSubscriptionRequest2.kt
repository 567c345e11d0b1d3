package app.subscription3

/**
 * Returns the use case result unchanged; callers handle success and failure.
 */
internal suspend fun SubscriptionViewModel.StartSubscriptionRequest2(
    planCode: String,
) = startSubscriptionUseCase.executeApi(
    planCode,
)
