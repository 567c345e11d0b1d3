package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel

/**
 * Positive button of the "start the trip?" dialog: starts [trip].
 */
class ConfirmTripAction(
    private val viewModel: EvneVoViewModel,
    private val trip: EvneVoUIModel
) : () -> Unit {
    override fun invoke() {
        viewModel.startTrip(trip)
    }
}
