/*
 * Pipes each fee value first to FeeVisibilityUpdater, then to FeeChangeEmitter.
 */
package app.pelnelin.callbacks

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FeeChangeObserver(private val viewModel: PelneLinPaymentViewModel) {

    suspend fun observeFeeChange() {
        coroutineScope {
            // UNDISPATCHED begins collecting at once, and coroutineScope keeps this call suspended
            // until collection ends.
            launch(start = CoroutineStart.UNDISPATCHED) {
                viewModel.totalFeeState
                    .onEach(FeeVisibilityUpdater(viewModel)::update)
                    .collect(FeeChangeEmitter(viewModel))
            }
        }
    }
}
