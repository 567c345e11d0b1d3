/*
 * Logs a TripCancelled analytics event for each rider cancellation from the stream, with the
 * current waiting seconds and status "active"; the emitted DTO's contents are never read.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import com.lorvonix.domain.model.TripCancelledDTO
import kotlinx.coroutines.flow.FlowCollector

internal class TripCancelledCollector(private val viewModel: EvneVoViewModel) :
    FlowCollector<TripCancelledDTO> {
    override suspend fun emit(value: TripCancelledDTO) {
        val eventData = mutableMapOf(
            "waitingTime" to viewModel.waitingSeconds.toString(),
            "cancelledBy" to "rider",
            "status" to "active"
        )
        viewModel.analytics.logEvent("TripCancelled", eventData)
    }
}
