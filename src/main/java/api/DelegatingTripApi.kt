/*
 * Implements TripApi by forwarding each suspend call to one TripDataSource call. It adds no
 * retries, caching, threading or error mapping, so the caller gets the same ApiResult the data
 * source returns. Several methods reach a data-source call under a different name, so the pairing
 * here, not the names, decides which backend call runs. Each override shares its request and
 * response types with the call it forwards to, so changing one signature means changing the other
 * too.
 */
package api

import app.data.source.TripDataSource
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
 * The trip repository: each call goes to the data source's call of the same role, with arguments
 * and results passed through unchanged.
 */
class DelegatingTripApi(private val dataSource: TripDataSource) : TripApi {
    /**
     * Takes the bare trip id, unlike rejectTrip, which takes a RejectTripRequest.
     */
    override suspend fun acceptTrip(tripId: String): ApiResult<AcceptTripResponse> = dataSource.acceptTrip(tripId)
    override suspend fun rejectTrip(request: RejectTripRequest): ApiResult<EmptyResponse> = dataSource.rejectTrip(request)
    /**
     * Takes no argument, and every pending offer is rejected in one call to rejectAllTrips.
     */
    override suspend fun rejectTrips(): ApiResult<EmptyResponse> = dataSource.rejectAllTrips()
    override suspend fun getOfferPreferences(): ApiResult<OfferPreferencesResponse> = dataSource.getOfferPreferences()
    /**
     * setAvailable and setUnavailable forward to available and unavailable, passing the request as
     * is.
     */
    override suspend fun setAvailable(request: AvailableRequest): ApiResult<EmptyResponse> = dataSource.available(request)
    override suspend fun setUnavailable(request: UnavailableRequest): ApiResult<EmptyResponse> = dataSource.unavailable(request)
    override suspend fun updateNextTripPreference(request: NextTripPreferenceRequest): ApiResult<EmptyResponse> =
        dataSource.nextTripPreference(request)
    override suspend fun verifyTrip(request: VerifyTripRequest): ApiResult<VerifyTripResponse> = dataSource.verifyTrip(request)
    override suspend fun cancelTrip(request: CancelTripRequest): ApiResult<CancelTripResponse> = dataSource.cancelTrip(request)
    override suspend fun updateDestination(request: UpdateDestinationRequest): ApiResult<EmptyResponse> =
        dataSource.updateDestination(request)
    override suspend fun checkUnhandledTrip(tripId: String): ApiResult<CheckUnhandledResponse> = dataSource.checkUnhandledTrip(tripId)
    override suspend fun getConversation(request: GetConversationRequest): ApiResult<GetConversationResponse> =
        dataSource.getConversation(request)
    override suspend fun getTipAmount(tripId: String): ApiResult<TipAmountResponse> = dataSource.getTipAmount(tripId)
    /**
     * Forwards to validateFee, not finalizeTrip, and so returns an EmptyResponse; the data
     * source's finalizeTrip is reached through finalizeTripWithDetails below.
     */
    override suspend fun finalizeTrip(request: FinalizeTripRequest): ApiResult<EmptyResponse> = dataSource.validateFee(request)
    override suspend fun finalizeTripWithDetails(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse> =
        dataSource.finalizeTrip(request)
    /**
     * Forwards to changeTripFee. The three calls here that take a FinalizeTripRequest share one
     * request type but reach different data-source calls, so the request alone does not tell which
     * one runs.
     */
    override suspend fun completeTrip(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse> = dataSource.changeTripFee(request)
    override suspend fun finalizeTripAndPay(request: FinalizeTripRequest): ApiResult<FinalizeTripResponse> =
        dataSource.finalizeForceCash(request)
    /**
     * The POS variant takes its own FinalizePosTripRequest type, unlike the three calls above.
     */
    override suspend fun finalizePosTrip(request: FinalizePosTripRequest): ApiResult<FinalizeTripResponse> = dataSource.finalizePos(request)
    override suspend fun reviewTrip(request: ReviewTripRequest): ApiResult<EmptyResponse> = dataSource.reviewTrip(request)
    /**
     * Forwards to getTrips with the request unchanged.
     */
    override suspend fun getPastTrips(request: PastTripsRequest): ApiResult<PastTripsResponse> = dataSource.getTrips(request)
    override suspend fun getRegions(): ApiResult<RegionsResponse> = dataSource.getAllRegions()
    /**
     * The three zone calls map by role, not by name: getMiriNiaZones creates through
     * createMiriNia, getMiriNiaZonesCached replaces through updateMiriNia, and getMiriNia removes
     * through stopMiriNia, so each of these get-prefixed calls writes rather than reads.
     */
    override suspend fun getMiriNiaZones(request: MiriNiaZonesRequest): ApiResult<MiriNiaResponse> = dataSource.createMiriNia(request)
    override suspend fun getMiriNiaZonesCached(request: MiriNiaZonesRequest): ApiResult<MiriNiaResponse> =
        dataSource.updateMiriNia(request)
    override suspend fun getMiriNia(): ApiResult<MiriNiaResponse> = dataSource.stopMiriNia()
    override suspend fun createSmartRoute(request: CreateSmartRouteRequest): ApiResult<CreateSmartRouteResponse> =
        dataSource.createSmartRoute(request)
    /**
     * Takes no argument, so the data source decides which smart route is cancelled.
     */
    override suspend fun cancelSmartRoute(): ApiResult<CancelSmartRouteResponse> = dataSource.cancelSmartRoute()
}
