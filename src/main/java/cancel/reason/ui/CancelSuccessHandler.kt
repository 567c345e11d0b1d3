/*
 * Success callback that sets isCancelledLiveData to true, ignoring the returned model and the
 * completion argument; setting value directly means it must run on the main thread.
 */
package cancel.reason.ui

import com.lorvonix.domain.model.uimodel.SubscriptionCancelUIModel
import kotlin.coroutines.Continuation

// Handles cancel subscription success: marks the subscription as cancelled
internal class CancelSuccessHandler(
        private val viewModel: CancelSubscriptionViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (SubscriptionCancelUIModel) -> Unit {
    override suspend fun invoke(@Suppress("UNUSED_PARAMETER") model: SubscriptionCancelUIModel) {
        viewModel._isCancelledLiveData.value = true
    }
}
