/*
 * Declares suspend calls for reading a trip's status by id and for sending trip and location
 * updates. Each call returns an ApiResult typed by its response model.
 */
package app.trip2

import com.lorvonix.data.model.request.UpdateLocationRequest
import com.lorvonix.data.model.request.UpdateTripRequest
import com.lorvonix.data.model.response.BaseResponse
import com.lorvonix.data.model.response.FetchTripStatusResponse
import com.lorvonix.data.model.response.UpdateLocationResponse
import com.lorvonix.data.model.response.UpdateTripResponse
import result.ApiResult

/**
 * fetchTripStatus, updateLocation and updateTrip return ApiResult, so callers handle failures
 * the same way.
 */
interface TripRepository {
    /**
     * Must be called from a coroutine or another suspend function, like the two updates below.
     */
    suspend fun fetchTripStatus(id: String): ApiResult<FetchTripStatusResponse>
    suspend fun updateTrip(requestModel: UpdateTripRequest): ApiResult<UpdateTripResponse>
    suspend fun updateLocation(requestModel: UpdateLocationRequest): ApiResult<UpdateLocationResponse>
}
