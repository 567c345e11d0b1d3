/*
 * Declares the trip endpoints as Retrofit suspend functions, and Retrofit builds the
 * implementation. It turns each annotation into an HTTP method and path, fills {tripId} from the
 * @Path argument, serializes a @Body object through the configured converter and decodes the reply
 * into the declared return type. The interface holds no state, so the calls are independent and
 * any order between them is up to the caller.
 */
package tripremote

import com.lorvonix.data.model.request.AvailableRequest
import com.lorvonix.data.model.request.CancelTripRequest
import com.lorvonix.data.model.request.CreateSmartRouteRequest
import com.lorvonix.data.model.request.FinalizePosTripRequest
import com.lorvonix.data.model.request.FinalizeTripRequest
import com.lorvonix.data.model.request.GetConversationRequest
import com.lorvonix.data.model.request.MiriNiaZonesRequest
import com.lorvonix.data.model.request.NextTripPreferenceRequest
import com.lorvonix.data.model.request.PastTripsRequest
import com.lorvonix.data.model.request.RejectTripRequest
import com.lorvonix.data.model.request.ReviewTripRequest
import com.lorvonix.data.model.request.UnavailableRequest
import com.lorvonix.data.model.request.UpdateDestinationRequest
import com.lorvonix.data.model.request.VerifyTripRequest
import com.lorvonix.data.model.response.AcceptTripResponse
import com.lorvonix.data.model.response.CancelSmartRouteResponse
import com.lorvonix.data.model.response.CancelTripResponse
import com.lorvonix.data.model.response.CheckUnhandledResponse
import com.lorvonix.data.model.response.CreateSmartRouteResponse
import com.lorvonix.data.model.response.EmptyResponse
import com.lorvonix.data.model.response.FinalizeTripResponse
import com.lorvonix.data.model.response.GetConversationResponse
import com.lorvonix.data.model.response.MiriNiaResponse
import com.lorvonix.data.model.response.OfferPreferencesResponse
import com.lorvonix.data.model.response.PastTripsResponse
import com.lorvonix.data.model.response.TipAmountResponse
import com.lorvonix.data.model.response.VerifyTripResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the trip calls (TripRemoteDataSource): offers, availability, the trip,
 * zone preferences, smart route, past trips and review. Paths are relative to the base URL, and
 * suspend calls throw HttpException on non-2xx responses.
 */
interface TripServiceApi {

    /**
     * A plain GET with no parameters; the whole answer decodes into OfferPreferencesResponse.
     */
    @GET("trips/offer-preferences")
    suspend fun getOfferPreferences(): OfferPreferencesResponse

    /**
     * Retrofit URL-encodes tripId into the path, so an id of "a/b" becomes offers/a%2Fb/accept
     * rather than adding a path segment.
     */
    @POST("offers/{tripId}/accept")
    suspend fun acceptTrip(@Path("tripId") tripId: String): AcceptTripResponse

    /**
     * Uses the same offer path as acceptTrip but ends in reject, and unlike accept it sends a
     * request body.
     */
    @POST("offers/{tripId}/reject")
    suspend fun rejectTrip(
        @Path("tripId") tripId: String,
        @Body request: RejectTripRequest
    ): EmptyResponse

    /**
     * Removes every pending offer of the driver.
     */
    @DELETE("offers")
    suspend fun deleteOffers(): EmptyResponse

    /**
     * Availability is switched by two separate POSTs, this one and setDriverUnavailable, each with
     * its own request type and no data in the reply.
     */
    @POST("driver/available")
    suspend fun setDriverAvailable(@Body request: AvailableRequest): EmptyResponse

    @POST("driver/unavailable")
    suspend fun setDriverUnavailable(@Body request: UnavailableRequest): EmptyResponse

    /**
     * Unlike the availability calls this uses PUT, on a path that holds no trip id.
     */
    @PUT("driver/next-trip-preference")
    suspend fun updateNextTripPreference(@Body request: NextTripPreferenceRequest): EmptyResponse

    /**
     * For tripId "42" this posts the VerifyTripRequest to trips/42/start and decodes a
     * VerifyTripResponse.
     */
    @POST("trips/{tripId}/start")
    suspend fun startTrip(
        @Path("tripId") tripId: String,
        @Body request: VerifyTripRequest
    ): VerifyTripResponse

    /**
     * Sends no body, so the trip id in the path is all that names the trip to cancel.
     */
    @POST("trips/{tripId}/cancel")
    suspend fun cancelTrip(@Path("tripId") tripId: String): CancelTripResponse

    /**
     * Sends an UpdateDestinationRequest with PUT to the trip's destination path; the reply carries
     * no data.
     */
    @PUT("trips/{tripId}/destination")
    suspend fun updateDestination(
        @Path("tripId") tripId: String,
        @Body request: UpdateDestinationRequest
    ): EmptyResponse

    @GET("trips/{tripId}/unhandled")
    suspend fun getUnhandledTrip(@Path("tripId") tripId: String): CheckUnhandledResponse

    @GET("trips/{tripId}/conversation")
    suspend fun getConversation(@Path("tripId") tripId: String): GetConversationResponse

    @GET("trips/{tripId}/fees")
    suspend fun getTripFees(@Path("tripId") tripId: String): TipAmountResponse

    /**
     * validateFee, finalizeTrip, updateTripFee and forceCash all send a FinalizeTripRequest to a
     * path under the same trip. Only validateFee replies with an EmptyResponse, and the other
     * three decode a FinalizeTripResponse.
     */
    @POST("trips/{tripId}/validate-fee")
    suspend fun validateFee(
        @Path("tripId") tripId: String,
        @Body request: FinalizeTripRequest
    ): EmptyResponse

    @POST("trips/{tripId}/finalize")
    suspend fun finalizeTrip(
        @Path("tripId") tripId: String,
        @Body request: FinalizeTripRequest
    ): FinalizeTripResponse

    @PUT("trips/{tripId}/fee")
    suspend fun updateTripFee(
        @Path("tripId") tripId: String,
        @Body request: FinalizeTripRequest
    ): FinalizeTripResponse

    @POST("trips/{tripId}/force-cash")
    suspend fun forceCash(
        @Path("tripId") tripId: String,
        @Body request: FinalizeTripRequest
    ): FinalizeTripResponse

    /**
     * Takes its own FinalizePosTripRequest instead of FinalizeTripRequest, yet decodes into the
     * same FinalizeTripResponse as finalizeTrip.
     */
    @POST("trips/{tripId}/finalize-pos")
    suspend fun finalizePosTrip(
        @Path("tripId") tripId: String,
        @Body request: FinalizePosTripRequest
    ): FinalizeTripResponse

    /**
     * Posts the review body to the trip's path and gets back only an EmptyResponse.
     */
    @POST("trips/{tripId}/review")
    suspend fun reviewTrip(
        @Path("tripId") tripId: String,
        @Body request: ReviewTripRequest
    ): EmptyResponse

    /**
     * One page of past trips: skip is the offset, type "successful" or "cancelled".
     */
    @GET("trips")
    suspend fun getPastTrips(
        @Query("skip") skip: Int,
        @Query("type") type: String
    ): PastTripsResponse

    /**
     * The zone preference calls share one path and differ only by method (POST, PUT, DELETE). All
     * three decode into MiriNiaResponse, and only DELETE sends no body.
     */
    @POST("driver/zone-preferences")
    suspend fun postZonePreferences(@Body request: MiriNiaZonesRequest): MiriNiaResponse

    @PUT("driver/zone-preferences")
    suspend fun putZonePreferences(@Body request: MiriNiaZonesRequest): MiriNiaResponse

    @DELETE("driver/zone-preferences")
    suspend fun deleteZonePreferences(): MiriNiaResponse

    /**
     * Smart route also uses one path, POST to create and DELETE to cancel, and neither call takes
     * a trip id.
     */
    @POST("smart-route")
    suspend fun createSmartRoute(@Body request: CreateSmartRouteRequest): CreateSmartRouteResponse

    @DELETE("smart-route")
    suspend fun cancelSmartRoute(): CancelSmartRouteResponse
}
