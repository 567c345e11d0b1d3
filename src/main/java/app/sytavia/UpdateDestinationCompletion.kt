/*
 * Handles a Unit result by starting the retry counter and launching UpdateDestinationTimer in
 * viewModelScope. It returns without waiting for the timer.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateDestinationCompletion(private val viewModel: SytaViaViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(value : Unit) {
        viewModel.retryCounter.start()
        viewModel.viewModelScope.launch {
            UpdateDestinationTimer(viewModel).run()
        }
    }
}
