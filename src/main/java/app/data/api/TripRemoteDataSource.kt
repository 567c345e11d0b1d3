/*
 * Implements TripDataSource as a thin remote layer: each method unpacks its request object, calls
 * the matching endpoint, and returns whatever execute from BaseRemoteDataSource produces for that
 * call. Every return type is inferred from execute, so changing an endpoint's return type changes
 * the override's signature, which must still match TripDataSource. Many request types carry an id
 * that is sent both as a separate trip identifier and inside the full request body. No state is
 * kept between calls, so they can be made in any order.
 */
package app.data.api

import app.data.source.TripDataSource
import tripremote.TripServiceApi
import app.regions.RegionsSource
import com.lorvonix.data.model.request.AvailableRequest
import com.lorvonix.data.model.request.CancelTripRequest
import com.lorvonix.data.model.request.CreateSmartRouteRequest
import com.lorvonix.data.model.request.FinalizePosTripRequest
import com.lorvonix.data.model.request.FinalizeTripRequest
import com.lorvonix.data.model.request.GetConversationRequest
import com.lorvonix.data.model.request.NextTripPreferenceRequest
import com.lorvonix.data.model.request.PastTripsRequest
import com.lorvonix.data.model.request.MiriNiaZonesRequest
import com.lorvonix.data.model.request.RejectTripRequest
import com.lorvonix.data.model.request.ReviewTripRequest
import com.lorvonix.data.model.request.UnavailableRequest
import com.lorvonix.data.model.request.UpdateDestinationRequest
import com.lorvonix.data.model.request.VerifyTripRequest
import repository.base.BaseRemoteDataSource

/**
 * Each TripDataSource call maps to exactly one TripServiceApi or RegionsSource call, always wrapped in
 * execute.
 */
class TripRemoteDataSource(
    private val apiService: TripServiceApi,
    private val miriNiaService: RegionsSource
) : TripDataSource, BaseRemoteDataSource() {

    override suspend fun getOfferPreferences() = execute { apiService.getOfferPreferences() }

    /**
     * FinalizeTripRequest serves four methods here (validateFee, finalizeTrip, changeTripFee and
     * finalizeForceCash), each sending request.id separately and the whole request as well.
     */
    override suspend fun validateFee(request: FinalizeTripRequest) = execute {
        apiService.validateFee(request.id, request)
    }

    override suspend fun getTrips(request: PastTripsRequest) = execute {
        // skip is forwarded unchanged, while type is unwrapped one level, so the endpoint gets
        // request.type.type and not the type object itself.
        apiService.getPastTrips(skip = request.skip, type = request.type.type)
    }

    override suspend fun verifyTrip(request: VerifyTripRequest) = execute {
        // Despite the method's name, this goes to startTrip, with the id as tripId and the full
        // request attached.
        apiService.startTrip(tripId = request.id, request = request)
    }

    override suspend fun unavailable(request: UnavailableRequest) = execute {
        apiService.setDriverUnavailable(request)
    }

    override suspend fun getConversation(request: GetConversationRequest) = execute {
        apiService.getConversation(request.tripId)
    }

    /**
     * Zone preferences: created here by post, replaced by put in updateMiriNia, removed in
     * stopMiriNia.
     */
    override suspend fun createMiriNia(request: MiriNiaZonesRequest) = execute {
        apiService.postZonePreferences(request)
    }

    override suspend fun finalizeTrip(request: FinalizeTripRequest) = execute {
        apiService.finalizeTrip(tripId = request.id, request = request)
    }

    override suspend fun reviewTrip(request: ReviewTripRequest) = execute {
        apiService.reviewTrip(tripId = request.id, request = request)
    }

    override suspend fun cancelSmartRoute() = execute {
        apiService.cancelSmartRoute()
    }

    override suspend fun updateDestination(request: UpdateDestinationRequest) = execute {
        apiService.updateDestination(tripId = request.id, request = request)
    }

    /**
     * The raw tripId string goes to getTripFees as is, with no request wrapper.
     */
    override suspend fun getTipAmount(tripId: String) = execute {
        apiService.getTripFees(tripId)
    }

    override suspend fun cancelTrip(request: CancelTripRequest) = execute {
        // Only request.id reaches the endpoint, so any other field of CancelTripRequest is not
        // sent.
        apiService.cancelTrip(request.id)
    }

    override suspend fun changeTripFee(request: FinalizeTripRequest) = execute {
        apiService.updateTripFee(request.id, request)
    }

    override suspend fun checkUnhandledTrip(tripId: String) = execute {
        apiService.getUnhandledTrip(tripId)
    }


    /**
     * Takes no arguments and calls deleteOffers, so no trip id or reason is passed.
     */
    override suspend fun rejectAllTrips() = execute {
        apiService.deleteOffers()
    }

    /**
     * Here the id and the request are passed by position, not by name as in most other calls, so
     * the order must match the endpoint's parameters.
     */
    override suspend fun finalizePos(request: FinalizePosTripRequest) = execute {
        apiService.finalizePosTrip(
            request.id,
            request
        )
    }

    /**
     * Regions come from RegionsSource, not TripServiceApi, but still pass through execute like every
     * other call.
     */
    override suspend fun getAllRegions() = execute {
        miriNiaService.loadRegions()
    }

    override suspend fun acceptTrip(tripId: String) = execute {
        apiService.acceptTrip(tripId = tripId)
    }

    override suspend fun updateMiriNia(
        request: MiriNiaZonesRequest,
    ) = execute {
        apiService.putZonePreferences(request)
    }

    /**
     * No request is needed to remove zone preferences, unlike createMiriNia and updateMiriNia,
     * which both send a MiriNiaZonesRequest.
     */
    override suspend fun stopMiriNia() = execute {
        apiService.deleteZonePreferences()
    }

    override suspend fun rejectTrip(request: RejectTripRequest) = execute {
        apiService.rejectTrip(tripId = request.id, request = request)
    }

    override suspend fun available(request: AvailableRequest) = execute {
        apiService.setDriverAvailable(request)
    }

    /**
     * The request is sent whole, with no separate trip id, unlike the per-trip calls above.
     */
    override suspend fun nextTripPreference(request: NextTripPreferenceRequest) =
        execute {
            apiService.updateNextTripPreference(request)
        }

    override suspend fun createSmartRoute(request: CreateSmartRouteRequest) = execute {
        apiService.createSmartRoute(request)
    }

    /**
     * Follows the same id-plus-body shape as finalizeTrip but targets forceCash.
     */
    override suspend fun finalizeForceCash(
        request: FinalizeTripRequest
    ) =
        execute { apiService.forceCash(tripId = request.id, request = request) }


}
