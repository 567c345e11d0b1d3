/*
 * Rejects a trip offer by passing its stored model to the offer service's reject use case and
 * returning the result.
 */
package app.trip.coroutine

import com.lorvonix.domain.model.parammodel.RejectTripParamModel
import com.lorvonix.service.trip.TripOfferService

class RejectTripCoroutine(private val service: TripOfferService, private val model: RejectTripParamModel) {

    suspend fun run() = service.rejectTripUseCase.execute(model)
}
