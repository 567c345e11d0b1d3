/*
 * Routes each incoming trip offer to one of two displays. If overlays are allowed, the session is
 * not connected, the keyguard is not locked and the trip manager is initialized, the service shows
 * the offer in place and keeps it. Otherwise, while the manager is still initialized, TripActivity
 * is opened with the offer.
 */
package app.trip.coroutine

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import app.extensions.isTrue
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.service.trip.ActiveTripService
import com.lorvonix.ui.trip.TripActivity
import kotlinx.coroutines.flow.FlowCollector

class NextTripOfferObserver(private val service: ActiveTripService) {

    suspend fun observe() = service.nextTripOfferUseCase.subscribe.collect(NextTripOfferCollector(service))

    private class NextTripOfferCollector(private val service: ActiveTripService) : FlowCollector<TripOfferUIModel> {
        override suspend fun emit(value: TripOfferUIModel) {
            // All four checks must pass. If any one fails, control falls through to the activity
            // path below.
            if (service.permissionOperator.canShowOverlay() && service.sessionStore.connectedStateFlow.value.not() &&
                !(service.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)
                    ?.isKeyguardLocked.isTrue() && service.tripManager.initialized) {
                service.showTripOffer(value)
                service.tripOffer = value
                return
            }
            if (service.tripManager.initialized) {
                // Because the flag is cleared first, a later offer arriving while it is false
                // matches neither branch and is dropped.
                service.tripManager.initialized = false
                service.startActivity(Intent(service, TripActivity::class.java).apply {
                    // The activity is started from a service context, so NEW_TASK is required.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("offerTrip", true)
                    // The offer is sent as a one-element parcelable list, which requires
                    // TripOfferUIModel to be Parcelable.
                    putParcelableArrayListExtra("argCachedOffers", arrayListOf(value))
                }, null)
            }
        }
    }
}
