/*
 * Suspend function object that sends a trip's new destination to the update-destination use case
 * and returns its ApiResult unchanged. The coordinates are copied into a LocationDTO and wrapped,
 * along with the trip and session ids, in the parameter model.
 */
package app.sytavia

import app.sytavia.TripViewModel as SytaViaViewModel
import result.ApiResult
import app.location2.LatLon
import com.lorvonix.domain.model.parammodel.UpdateDestinationParamModel
import com.lorvonix.domain.model.uimodel.LocationDTO

class UpdateDestination(
    private val viewModel: SytaViaViewModel,
    private val tripId: String,
    private val sessionId: String,
    private val destination: LatLon
) : suspend () -> ApiResult<Unit> {
    override suspend fun invoke(): ApiResult<Unit> {
        val locationDTO = LocationDTO(destination.latitude, destination.longitude)
        val param = UpdateDestinationParamModel(
            tripId,
            sessionId,
            locationDTO
        )
        return viewModel.updateDestinationUseCase.executeApi(param)
    }
}
