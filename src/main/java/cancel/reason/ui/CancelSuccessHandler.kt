package cancel.reason.ui

import com.lorvonix.domain.model.uimodel.SubscriptionCancelUIModel

// Handles cancel subscription success: marks the subscription as cancelled
internal class CancelSuccessHandler(private val viewModel: CancelSubscriptionViewModel) {
    /**
     * The model is ignored; any success only sets the cancelled flag to true.
     */
    suspend fun invoke(@Suppress("UNUSED_PARAMETER") model: SubscriptionCancelUIModel) {
        viewModel._isCancelledLiveData.value = true
    }
}
