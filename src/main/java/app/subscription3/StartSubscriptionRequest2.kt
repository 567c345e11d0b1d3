package app.subscription3

import com.lorvonix.domain.model.uimodel.SubscriptionStartUIModel
import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Returns the use case result unchanged; callers handle success and failure.
 */
internal suspend fun SubscriptionViewModel.StartSubscriptionRequest2(
    planCode: String,
) = startSubscriptionUseCase.executeApi(
    planCode,
)

/** The start request for [planCode], as the plan's confirm hands it to executeWithDefaults. */
class StartSubscriptionRequest2(
    private val viewModel: SubscriptionViewModel,
    private val planCode: String,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<SubscriptionStartUIModel> {
    override suspend fun invoke() = viewModel.StartSubscriptionRequest2(planCode)
}
