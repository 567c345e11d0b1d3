package jq

import com.lorvonix.data.model.entity.EndTripFeeModel
import com.lorvonix.domain.model.TripPaymentType
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Job

/**
 * Holds the state of the driver's current trip for the trip screens: the state id (-1 none,
 * 0 busy, 1 available, 2 on a trip), the fee entered at the end of the trip, the payment type
 * and the end-trip stage. The trip screens register themselves while they are started.
 */
@Singleton
class TripManager @Inject constructor() {

    val tripState = TripState()

    /** Screens still observing the trip; the trip is only reset when this is zero or below. */
    val activeObservers = AtomicInteger(0)

    val disposables = CompositeDisposable()

    var job: Job? = null

    /** Saved by the end-trip screen so the fee survives leaving and re-entering it. */
    var endTripFee: EndTripFeeModel? = null

    var paymentType: TripPaymentType = TripPaymentType.UNKNOWN

    /** Location monitoring is paused while this is true. */
    var isMonitoringPaused: Boolean = false

    /** True while the ongoing-trip screen waits to open the external navigation by itself. */
    var isAutoNavigation: Boolean = false

    /** End-trip stage reached (3 = the summary is shown). */
    var stage: Int = 0
        private set

    private val active = AtomicBoolean(false)
    private val listeners = LinkedHashSet<Any>()

    fun isActive(): Boolean = active.get()

    fun setActive(active: Boolean) {
        this.active.set(active)
    }

    fun setState(state: Int) {
        tripState.set(state)
    }

    /** A trip still ongoing puts the state back on the trip; otherwise the driver is available. */
    fun setTripActive(active: Boolean) {
        setState(if (active) 2 else 1)
    }

    fun isAvailable(): Boolean = tripState.get() == 1

    fun updateStage(stage: Int) {
        this.stage = stage
    }

    fun addListener(listener: Any) {
        val added = synchronized(listeners) { listeners.add(listener) }
        if (added) activeObservers.incrementAndGet()
    }

    fun removeListener(listener: Any) {
        val removed = synchronized(listeners) { listeners.remove(listener) }
        if (removed) activeObservers.decrementAndGet()
    }

    /** Drops the trip's data (fee, payment type, stage) and leaves the state as it is. */
    fun clear() {
        endTripFee = null
        paymentType = TripPaymentType.UNKNOWN
        isAutoNavigation = false
        stage = 0
    }

    /** Drops the trip and makes the driver available again. */
    fun resetTrip() {
        clear()
        setState(1)
    }
}
