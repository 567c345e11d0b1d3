/*
 * Copies each duration update's distance and duration into the view model's text holders, and sets
 * durationReceived to true only after both texts are written.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import com.lorvonix.domain.model.uimodel.DurationUIModel
import kotlinx.coroutines.flow.FlowCollector

internal class TripDurationCollector(private val viewModel: EvneVoViewModel) :
    FlowCollector<DurationUIModel> {
    override suspend fun emit(value: DurationUIModel) = with(viewModel) {
        distanceText.value = value.distance
        durationText.value = value.duration
        durationReceived.value = true
    }
}
