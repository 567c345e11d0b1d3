package app.availability

import android.app.KeyguardManager
import android.content.Context
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.service.availability.AvailableStateService
import com.lorvonix.widget.availability.AvailabilityState
import app.extensions.isTrue
import app.extensions.orEmpty
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles trip offers received from the socket: caches them and shows or
 * starts the offer unless another trip holds the lock.
 */
class TripOfferEventCollector internal constructor(private val service: AvailableStateService) {

    private class TripOfferEmitter(private val service: AvailableStateService) :
        FlowCollector<TripOfferUIModel> {
        override suspend fun emit(value: TripOfferUIModel) {
            val model = value
                service.apply {
              analytics.logEvent("OfferReceivedFromSocket", mapOf("offerTripId" to model.id))
            // An offer is cached only while the cache is under the maxOffers limit, the trip state
            // is false and the offer window is open.
            if ((cachedOffers.size.toDouble() < options.remoteConfigFlags.maxOfferCount) && !tripManager.onGoing.value && offerWindowOpen) {
              // Stamped with the wall-clock time at the moment of caching, not when it is shown.
              model.offerTime = System.currentTimeMillis()
              cachedOffers.add(model)
            }
            // The trip lock flag works as a lock. Only an emission that flips it from false to
            // true goes on to show or start the offer; any later offer is logged as blocked.
            if (tripManager.tripLock.compareAndSet(false, true)) {
                broadcasts.send(AvailabilityState.Unknown())
                // A pending offer is started directly only with overlay permission, a false trip
                // state and an unlocked keyguard; every other case just shows the offer.
                if (permissionOperator.canShowOverlay() && !tripManager.onGoing.value) {
                val keyguardManager =
                    getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
                if (!keyguardManager?.isKeyguardLocked.isTrue()) {
                  tripStatus.updateStatus(status = TripStatusType.PENDING)
                    startPendingOffer(model)
                  // Set only after startPendingOffer returns.
                  pendingOffer = model
                } else {
                  showTripOffer(model)
                }
              } else {
                showTripOffer(model)
              }
            } else {
                analytics.logEvent(
                "OfferBlockedByTripLock",
                mapOf(
                  "offerTripId" to model.id,
                  "activeTripId" to activeTripState.tripId.orEmpty(),
                ),
              )
            }
          }
        }
    }

    public suspend fun collect() {
        service.tripOfferUseCase.subscribe.collect(TripOfferEmitter(service))
    }
}
