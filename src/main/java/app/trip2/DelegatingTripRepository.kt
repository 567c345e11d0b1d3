/*
 * A TripRepository that passes each call unchanged to the wrapped repository and returns its
 * ApiResult as is. It adds no caching, retries or error mapping, and any exception from the
 * wrapped call propagates.
 */
package app.trip2

import com.lorvonix.data.model.request.UpdateLocationRequest
import com.lorvonix.data.model.request.UpdateTripRequest
import com.lorvonix.data.model.response.BaseResponse
import com.lorvonix.data.model.response.FetchTripStatusResponse
import com.lorvonix.data.model.response.UpdateLocationResponse
import com.lorvonix.data.model.response.UpdateTripResponse
import result.ApiResult

class DelegatingTripRepository(
    private val repository: TripRepository
) : TripRepository {
    /**
     * Suspends for as long as the wrapped call does.
     */
    override suspend fun fetchTripStatus(id: String): ApiResult<FetchTripStatusResponse> =
        repository.fetchTripStatus(id)

    override suspend fun updateTrip(requestModel: UpdateTripRequest): ApiResult<UpdateTripResponse> =
        repository.updateTrip(requestModel)

    override suspend fun updateLocation(requestModel: UpdateLocationRequest): ApiResult<UpdateLocationResponse> =
        repository.updateLocation(requestModel)
}
