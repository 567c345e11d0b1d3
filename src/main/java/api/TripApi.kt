package api

import com.lorvonix.data.model.entity.RegionsResponse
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
import result.ApiResult

/**
 * The trip repository the use cases call: offers, availability, the trip itself (start, cancel,
 * destination, fees, finalize, review), zone preferences, smart routes and past trips. Every call
 * returns the backend response wrapped in ApiResult; failures are never thrown.
 * DelegatingTripApi implements it over TripDataSource.
 */
interface TripApi {

    // Offers

    suspend fun acceptTrip(tripId: String): ApiResult<AcceptTripResponse>

    suspend fun rejectTrip(request: RejectTripRequest): ApiResult<EmptyResponse>

    /**
     * Clears every pending offer at once.
     */
    suspend fun rejectTrips(): ApiResult<EmptyResponse>

    suspend fun getOfferPreferences(): ApiResult<OfferPreferencesResponse>

    // Availability

    suspend fun setAvailable(request: AvailableRequest): ApiResult<EmptyResponse>

    suspend fun setUnavailable(request: UnavailableRequest): ApiResult<EmptyResponse>

    suspend fun updateNextTripPreference(request: NextTripPreferenceRequest): ApiResult<EmptyResponse>

    // Trip

    /**
     * Starts the trip after the pickup (verification).
     */
    suspend fun verifyTrip(request: VerifyTripRequest): ApiResult<VerifyTripResponse>

    suspend fun cancelTrip(request: CancelTripRequest): ApiResult<CancelTripResponse>

    suspend fun updateDestination(request: UpdateDestinationRequest): ApiResult<EmptyResponse>

    suspend fun checkUnhandledTrip(tripId: String): ApiResult<CheckUnhandledResponse>

    suspend fun getConversation(request: GetConversationRequest): ApiResult<GetConversationResponse>

    /**
     * The trip's fees; the tip is read from them.
     */
    suspend fun getTipAmount(tripId: String): ApiResult<TipAmountResponse>

    /**
     * Validates the entered fee before the trip is finalized.
     */
    suspend fun finalizeTrip(request: FinalizeTripRequest): ApiResult<EmptyResponse>

    suspend fun finalizeTripWithDetails(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse>

    /**
     * Changes the fee of a trip being finalized.
     */
    suspend fun completeTrip(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse>

    /**
     * Finalizes the trip as paid in cash.
     */
    suspend fun finalizeTripAndPay(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse>

    suspend fun finalizePosTrip(request: FinalizePosTripRequest): ApiResult<FinalizeTripResponse>

    suspend fun reviewTrip(request: ReviewTripRequest): ApiResult<EmptyResponse>

    suspend fun getPastTrips(request: PastTripsRequest): ApiResult<PastTripsResponse>

    // Zones (MiriNia)

    suspend fun getRegions(): ApiResult<RegionsResponse>

    /**
     * Creates the zone preferences.
     */
    suspend fun getMiriNiaZones(request: MiriNiaZonesRequest): ApiResult<MiriNiaResponse>

    /**
     * Replaces the zone preferences.
     */
    suspend fun getMiriNiaZonesCached(request: MiriNiaZonesRequest): ApiResult<MiriNiaResponse>

    /**
     * Removes the zone preferences.
     */
    suspend fun getMiriNia(): ApiResult<MiriNiaResponse>

    // Smart route

    suspend fun createSmartRoute(request: CreateSmartRouteRequest): ApiResult<CreateSmartRouteResponse>

    suspend fun cancelSmartRoute(): ApiResult<CancelSmartRouteResponse>
}
