/*
 * Implements `TripRepository` by forwarding each call to `PollingApi` inside `execute` from
 * `BaseRemoteDataSource`, so results come back as `ApiResult` rather than raw responses.
 * `fetchTripStatus` maps to the GET offer check, and the two updates map to the POST endpoints.
 */
package polling

import app.trip2.TripRepository
import result.ApiResult
import repository.base.BaseRemoteDataSource

import com.lorvonix.data.model.request.UpdateLocationRequest
import com.lorvonix.data.model.request.UpdateTripRequest
import com.lorvonix.data.model.response.UpdateLocationResponse
import com.lorvonix.data.model.response.UpdateTripResponse

class PollingRemoteDataSource(
    private val apiService: PollingApi,
) : BaseRemoteDataSource(), TripRepository {

    override suspend fun fetchTripStatus(offerId: String): ApiResult<UpdateLocationResponse> {
        return execute { apiService.checkOffer(offerId) }
    }

    override suspend fun updateLocation(request: UpdateLocationRequest): ApiResult<UpdateLocationResponse> {
        return execute { apiService.updateLocation(request) }
    }

    override suspend fun updateTrip(request: UpdateTripRequest): ApiResult<UpdateTripResponse> {
        return execute { apiService.updateTrip(request) }
    }
}
