/*
 * Wraps the trip id in a CancelTripParamModel and returns whatever the view model's cancel use
 * case yields from executeApi.
 */
package evnevo

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel
import com.lorvonix.domain.model.parammodel.CancelTripParamModel

internal class CancelTripAction(private val viewModel: EvneVoViewModel, private val tripId: String) {
    suspend operator fun invoke() = viewModel.cancelTripUseCase.executeApi(
        CancelTripParamModel(tripId)
    )
}
