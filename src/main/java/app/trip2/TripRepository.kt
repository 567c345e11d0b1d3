package app.trip2

import com.lorvonix.data.model.request.UpdateLocationRequest
import com.lorvonix.data.model.request.UpdateTripRequest
import com.lorvonix.data.model.response.BaseResponse
import com.lorvonix.data.model.response.FetchTripStatusResponse
import com.lorvonix.data.model.response.UpdateTripResponse
import result.ApiResult

/**
 * fetchTripStatus and updateLocation return Result, while updateTrip returns ApiResult, so callers
 * handle failures differently.
 */
interface TripRepository {
    suspend fun fetchTripStatus(id: String): Result<FetchTripStatusResponse>
    suspend fun updateTrip(requestModel: UpdateTripRequest): ApiResult<UpdateTripResponse>
    suspend fun updateLocation(requestModel: UpdateLocationRequest): Result<BaseResponse>
}
