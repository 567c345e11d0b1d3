package app.sytavia

import com.lorvonix.ui.trip.ongoing.SytaViaViewModel
import apiresult.onResult

class UpdateAcceptNextTripPreferences(
    private val viewModel: SytaViaViewModel,
    private val isAccepted: Boolean
) {
    suspend fun run() {
        val result = viewModel.nextTripPreferenceUseCase.executeApi(isAccepted)
        // Both outcomes receive the same requested value.
        result.onResult(
            success = SetTripStateAction(viewModel, isAccepted),
            failure = ToggleTripStateAction(viewModel, isAccepted)
        )
    }
}
