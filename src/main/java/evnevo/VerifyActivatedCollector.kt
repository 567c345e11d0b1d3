/*
 * Forwards each verify-activated value to the view model as the enabled state of the start button.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyActivatedCollector(private val viewModel: EvneVoViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setStartButtonEnabled(value)
    }
}
