/*
 * Forwards each string from unreadMessages straight to the view model's message through
 * postSuccess.
 */
package app.trip3

import app.extensions.postSuccess
import kotlinx.coroutines.flow.FlowCollector

class UnreadMessagesObserver(viewModel: TripViewModel) : BaseTripObserver(viewModel) {
    override suspend operator fun invoke() {
        viewModel.unreadMessages.observe().collect(UnreadMessagesCollector(viewModel))
    }

    class UnreadMessagesCollector(private val viewModel: TripViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Posts every value without filtering, so repeated strings are posted again.
            viewModel.message.postSuccess(value)
        }
    }
}
