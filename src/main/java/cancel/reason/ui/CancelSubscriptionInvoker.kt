package cancel.reason.ui

import com.lorvonix.domain.model.parammodel.CancelSubscriptionParams

// Runs the cancel subscription request with the given params
internal class CancelSubscriptionInvoker(
        private val viewModel: CancelSubscriptionViewModel,
        private val params: CancelSubscriptionParams
) {
    /**
     * Suspends, so callers must run it from a coroutine; returns whatever executeApi yields.
     */
    suspend fun invoke() = viewModel.cancelSubscriptionUseCase.executeApi(params)
}
