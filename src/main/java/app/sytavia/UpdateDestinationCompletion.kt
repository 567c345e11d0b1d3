package app.sytavia

import com.lorvonix.ui.trip.ongoing.SytaViaViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateDestinationCompletion(private val viewModel: SytaViaViewModel) {
    /**
     * The value is unused. The timer runs in viewModelScope, so it outlives the caller.
     */
    suspend fun complete(value : Unit) {
        viewModel.retryCounter.start()
        viewModel.viewModelScope.launch {
            UpdateDestinationTimer(viewModel).run()
        }
    }
}
