/*
 * Wraps the use case call as a suspend function that returns its ApiResult for the params stored
 * at construction; the completion argument is ignored.
 */
package cancel.reason.ui

import com.lorvonix.domain.model.parammodel.CancelSubscriptionParams
import com.lorvonix.domain.model.uimodel.SubscriptionCancelUIModel
import kotlin.coroutines.Continuation
import result.ApiResult

// Runs the cancel subscription request with the given params
internal class CancelSubscriptionInvoker(
        private val viewModel: CancelSubscriptionViewModel,
        private val params: CancelSubscriptionParams,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend () -> ApiResult<SubscriptionCancelUIModel> {
    override suspend fun invoke() = viewModel.cancelSubscriptionUseCase.executeApi(params)
}
