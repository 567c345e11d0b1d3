/*
 * Declares two layers of trip events: untyped EventStream subscriptions, one per socket event, and
 * typed flows of decoded models. The Flow adapters in this package turn raw argument arrays into
 * the element types that some of these flows expose, such as CounterData, LocationAddressData or a
 * receive time in milliseconds. start hands out a TripSubscription, and disposing the last one
 * tears down the shared trip state.
 */
package app.trip5

import app.socket.EventFlow
import app.stream.EventStream
import com.lorvonix.data.model.event.CounterData
import com.lorvonix.data.model.event.VerifyActivatedModel
import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.data.model.event.LiveLocationModel
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.data.model.event.PaymentMethodModel
import com.lorvonix.data.model.event.TripCancelledModel
import com.lorvonix.data.model.event.TripCompletedModel
import com.lorvonix.data.model.event.DurationModel
import com.lorvonix.data.model.event.UnreadMessagesCountData
import kotlinx.coroutines.flow.Flow

interface TripEventsProvider {
    /**
     * Each subscribe method returns a stream with an unknown element type. Callers that want
     * decoded values use the typed flows instead.
     */
    fun subscribeEndTripEvent(): EventStream<*>
    fun subscribeCounterStartedEvent(): EventStream<*>
    fun subscribeServiceDisruptedEvent(): EventStream<*>
    fun subscribeDriverSlowEvent(): EventStream<*>
    fun subscribeMessageEvent(): EventStream<*>
    fun subscribeVerifyActivatedEvent(): EventStream<*>
    fun subscribeChangeTripFeeEvent(): EventStream<*>
    fun subscribeDriverResponseEvent(): EventStream<*>
    fun subscribeActionEvent(): EventStream<*>
    fun subscribeCarUpdatedEvent(): EventStream<*>
    fun subscribeTripStartedEvent(): EventStream<*>
    fun subscribeTripCancelledEvent(): EventStream<*>
    fun subscribeActionResultEvent(): EventStream<*>
    fun subscribePaymentInfoEvent(): EventStream<*>
    fun subscribeDestinationUpdatedEvent(): EventStream<*>
    fun getConnectionFlow(): EventFlow

    // Typed event flows, one per trip socket event.
    val tripCancelledFlow: Flow<TripCancelledModel>
    val paymentMethodEvents: Flow<PaymentMethodModel>
    val tripOfferFlow: Flow<TripModel>
    fun counterStartedEvents(): Flow<CounterData>
    fun getTripCompletedFlow(): Flow<TripCompletedModel>
    fun offerCancelledEvents(): Flow<OfferCancelledModel>
    fun getDestinationUpdatedFlow(): Flow<LocationAddressData>
    fun verifyActivatedEvents(): Flow<VerifyActivatedModel>
    fun locationUpdates(): Flow<LiveLocationModel>
    /** Receive times (ms) of force session restore events. */
    fun sessionRestores(): Flow<Long>
    /** Receive times (ms) of trip-did-not-occur events. */
    fun tripDidNotOccurFlow(): Flow<Long>
    /** Receive times (ms) of trip fee change events. */
    fun tripFeeChanges(): Flow<Long>
    fun unreadMessagesEvents(): Flow<UnreadMessagesCountData>
    /** Duration and distance updates of the active trip. */
    fun durationUpdates(): Flow<DurationModel>
    /** Duration and distance updates of the accepted next trip. */
    fun nextDurationUpdates(): Flow<DurationModel>

    /**
     * Returns a handle whose dispose lowers the shared subscriber count once, however often it is
     * called. The trip room is left only when that count reaches zero.
     */
    fun start(): TripSubscription
    /**
     * Both publish methods suspend, so they must be called from a coroutine or another suspend
     * function.
     */
    suspend fun publishVerifyActivated(verifyActivated: VerifyActivatedModel)
    suspend fun publishCounter(counterData: CounterData)
}
