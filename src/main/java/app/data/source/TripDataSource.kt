/*
 * Declares the trip operations as suspend functions, so each must be called from a coroutine or
 * another suspend function, and each hands back its typed response inside ApiResult for the caller
 * to unwrap. Several calls share request or response types. Fee validation, finalizing, fee change
 * and forced cash all take FinalizeTripRequest. Creating and updating MiriNia both take
 * MiriNiaZonesRequest. The interface holds no state, so every input arrives through the arguments.
 */
package app.data.source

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
 * Trip calls at the data-source level (TripRemoteDataSource): one backend call each, the response
 * wrapped in ApiResult.
 */
interface TripDataSource {
    /**
     * Takes no argument, as do cancelSmartRoute, rejectAllTrips, getAllRegions and stopMiriNia, so
     * nothing about the caller is passed in for these five calls.
     */
    suspend fun getOfferPreferences(): ApiResult<OfferPreferencesResponse>
    /**
     * Uses the same request type as finalizeTrip, changeTripFee and finalizeForceCash, but its
     * answer carries no body: an EmptyResponse inside ApiResult.
     */
    suspend fun validateFee(request: FinalizeTripRequest): ApiResult<EmptyResponse>
    suspend fun getTrips(request: PastTripsRequest): ApiResult<PastTripsResponse>
    suspend fun verifyTrip(request: VerifyTripRequest): ApiResult<VerifyTripResponse>
    suspend fun unavailable(request: UnavailableRequest): ApiResult<EmptyResponse>
    suspend fun getConversation(request: GetConversationRequest): ApiResult<GetConversationResponse>
    suspend fun createMiriNia(request: MiriNiaZonesRequest): ApiResult<MiriNiaResponse>
    suspend fun finalizeTrip(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse>
    suspend fun reviewTrip(request: ReviewTripRequest): ApiResult<EmptyResponse>
    suspend fun cancelSmartRoute(): ApiResult<CancelSmartRouteResponse>
    suspend fun updateDestination(request: UpdateDestinationRequest): ApiResult<EmptyResponse>
    /**
     * This call, checkUnhandledTrip and acceptTrip take a bare trip id string instead of a request
     * object.
     */
    suspend fun getTipAmount(tripId: String): ApiResult<TipAmountResponse>
    suspend fun cancelTrip(request: CancelTripRequest): ApiResult<CancelTripResponse>
    suspend fun changeTripFee(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse>
    suspend fun checkUnhandledTrip(tripId: String): ApiResult<CheckUnhandledResponse>
    suspend fun rejectAllTrips(): ApiResult<EmptyResponse>
    /**
     * Takes its own POS request type but answers with the same FinalizeTripResponse as
     * finalizeTrip, changeTripFee and finalizeForceCash, so the four results share one response
     * type.
     */
    suspend fun finalizePos(request: FinalizePosTripRequest): ApiResult<FinalizeTripResponse>
    suspend fun getAllRegions(): ApiResult<RegionsResponse>
    suspend fun acceptTrip(tripId: String): ApiResult<AcceptTripResponse>
    /**
     * Has the same request and response types as createMiriNia. stopMiriNia needs no request but
     * still returns a MiriNiaResponse.
     */
    suspend fun updateMiriNia(request: MiriNiaZonesRequest): ApiResult<MiriNiaResponse>
    suspend fun stopMiriNia(): ApiResult<MiriNiaResponse>
    suspend fun rejectTrip(request: RejectTripRequest): ApiResult<EmptyResponse>
    suspend fun available(request: AvailableRequest): ApiResult<EmptyResponse>
    suspend fun nextTripPreference(request: NextTripPreferenceRequest): ApiResult<EmptyResponse>
    suspend fun createSmartRoute(request: CreateSmartRouteRequest): ApiResult<CreateSmartRouteResponse>
    suspend fun finalizeForceCash(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse>
}
