/*
 * Retrofit endpoints for driver location updates, offer status checks and trip status updates. All
 * are suspend calls. Location updates and offer checks share one path, told apart by POST with a
 * body versus GET with an `offerId` query.
 */
package polling

import com.lorvonix.data.model.request.UpdateLocationRequest
import com.lorvonix.data.model.request.UpdateTripRequest
import com.lorvonix.data.model.response.UpdateLocationResponse
import com.lorvonix.data.model.response.UpdateTripResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PollingApi {
    @POST("socket/events/updateDriver")
    suspend fun updateLocation(
        @Body request: UpdateLocationRequest,
    ): UpdateLocationResponse

    @GET("socket/events/updateDriver")
    suspend fun checkOffer(
        @Query("offerId") offerId: String,
    ): UpdateLocationResponse

    @POST("socket/events/updateTrip")
    suspend fun updateTrip(
        @Body statusRequest: UpdateTripRequest,
    ): UpdateTripResponse
}
