package app.subscription3

import app.extensions.execute

/**
 * Returns the use case result unchanged; callers handle success and failure.
 */
internal suspend fun SubscriptionViewModel.StartSubscriptionRequest2(
    planCode: String,
) = startSubscriptionUseCase.executeApi(
    planCode,
)

/**
 * Starts [planCode]: the request, then the result handler on success or the collector on failure.
 */
fun SubscriptionViewModel.startSubscription(planCode: String) = execute(
    { StartSubscriptionRequest2(planCode) },
    { StartSubscriptionResultHandler(planCode) },
    { StartSubscriptionResultCollector(it) },
    showLoading = false,
)
