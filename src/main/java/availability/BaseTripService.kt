package availability

import android.app.NotificationManager
import app.analytics.EventTracker
import app.driver.DriverIdStore
import app.driver.JwtDriverId
import app.manager.ConnectionState
import app.manager.SessionManager2
import app.overlay.OverlayPermissionChecker
import app.trip.TripManager
import app.trip3.TripStatusHolder
import candidate.onboarding.CandidateFormState
import com.lorvonix.domain.model.TripOfferUIModel
import com.lorvonix.domain.model.uimodel.EvneVoUIModel
import com.lorvonix.domain.usecase.accepttrip.StartTripUseCase
import com.lorvonix.service.trip.TripOfferService

/**
 * Base of the available (online) service: the fields the service component injects, the offer
 * window state its collectors share, and the hooks the service answers offers through.
 */
abstract class BaseTripService : TripOfferService() {

    lateinit var options: CandidateFormState
    lateinit var analytics: EventTracker
    lateinit var startTripUseCase: StartTripUseCase
    lateinit var sessionRestoreManager: TripManager
    lateinit var driverSessionManager: SessionManager2
    lateinit var driverId: JwtDriverId
    lateinit var driverSession: DriverIdStore
    lateinit var locationHelper: OverlayPermissionChecker
    lateinit var sessionStore: ConnectionState

    val tripManager: TripManager
        get() = sessionRestoreManager

    val permissionOperator: OverlayPermissionChecker
        get() = locationHelper

    /**
     * The status of the offer being shown; PENDING while an offer waits for the driver.
     */
    val tripStatus: TripStatusHolder by lazy { TripStatusHolder(tripManager) }

    /**
     * The trip the driver is on; its id is empty when there is none.
     */
    val activeTripState: ActiveTrip
        get() = ActiveTrip(driverSession.getTripId())

    class ActiveTrip(val tripId: String?)

    /**
     * Cleared when an offer is taken into the cache and opened again once the offers are cancelled.
     */
    var offerWindowOpen: Boolean = true

    /**
     * The offer shown over an unlocked screen, until the driver answers it.
     */
    var pendingOffer: TripOfferUIModel? = null

    /**
     * The buttons of the offer overlay while one is shown; null when the offer is shown by
     * TripActivity instead.
     */
    var binding: OfferButtons? = null

    /**
     * An offer that arrived while the screen is unlocked and overlays are allowed: its buttons are
     * bound when an overlay is shown, and the offer screen is opened.
     */
    fun startPendingOffer(offer: TripOfferUIModel) {
        bindOfferButtons(offer)
        showTripOffer(offer)
    }

    /**
     * Posts the foreground notification again, or removes it when [shouldClear] is set.
     */
    fun showEvneVoNotification(shouldClear: Boolean) {
        if (shouldClear) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(getNotificationId())
        } else {
            refreshServiceState()
        }
    }

    abstract fun onReset()

    abstract fun onCleanup()

    abstract fun getForegroundType(): Int

    abstract fun showTripOffer(offer: TripOfferUIModel)

    abstract fun showEvneVo(evneVoUIModel: EvneVoUIModel, shouldStopEvneVo: Boolean)

    abstract fun bindOfferButtons(tripOffer: TripOfferUIModel)
}
