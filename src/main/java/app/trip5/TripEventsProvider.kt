package app.trip5

import app.socket.EventFlow
import app.stream.EventStream
import com.lorvonix.data.model.event.CounterData
import com.lorvonix.data.model.event.VerifyActivatedModel

/**
 * Exposes the trip socket events as streams, plus publishing of verify-activated and counter data.
 */
interface TripEventsProvider {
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

    /**
     * Each call returns a TripSubscription. Disposing the last one releases the shared trip
     * resources and leaves the room.
     */
    fun start(): TripSubscription
    suspend fun publishVerifyActivated(verifyActivated: VerifyActivatedModel)
    suspend fun publishCounter(counterData: CounterData)
}
