package app.trip5

import app.location.tracking.LocationTracker
import app.polling.PollingProvider
import app.socket.EventFlow
import app.socket.SocketProvider
import app.stream.EventStream
import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.data.model.event.CounterData
import com.lorvonix.data.model.event.DurationModel
import com.lorvonix.data.model.event.LiveLocationModel
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.data.model.event.PaymentMethodModel
import com.lorvonix.data.model.event.TripCancelledModel
import com.lorvonix.data.model.event.TripCompletedModel
import com.lorvonix.data.model.event.UnreadMessagesCountData
import com.lorvonix.data.model.event.UnreadMessagesCountEvent
import com.lorvonix.data.model.event.VerifyActivatedEvent
import com.lorvonix.data.model.event.VerifyActivatedModel
import com.lorvonix.domain.model.TripStatusType
import com.lorvonix.domain.model.TripType
import json.JsonObjectHelper
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * The active trip's events. Each stream merges the trip socket event with what trip polling
 * reports for the same event (polling uses the socket's event names), so a value arrives by
 * whichever channel delivers it. The first start() joins the trip room and starts location
 * publishing; the last TripSubscription disposed releases both.
 */
class TripEventsHub(
    private val publisher: LocationTracker,
    val socketProvider: SocketProvider,
    private val pollingProvider: PollingProvider
) : TripEventsProvider {

    /** Live subscriptions from start(). */
    val subscriberCount = AtomicInteger()

    /** Progress of SocketErrorThrottleFlow toward its code-6 and code-8 thresholds. */
    var sentCounter = 0
    var pendingCounter = 0

    /** Values session restore publishes; the last one is replayed to later collectors. */
    private val publishedCounter = MutableSharedFlow<CounterData>(replay = 1)
    private val publishedVerifyActivated = MutableSharedFlow<VerifyActivatedModel>(replay = 1)

    /** The last raw arguments of each socket event of the trip, by event name. */
    val eventCache = ConcurrentHashMap<String, Array<Any?>>()

    /** Releases the location publishing the first subscription started. */
    val tripListener = Attachment { publisher.dispose() }

    /** Resets the error thresholds, so a new trip starts counting from zero. */
    val connectionListener = Attachment {
        sentCounter = 0
        pendingCounter = 0
    }

    /** Drops the replayed session-restore values, which belong to the trip that ended. */
    val eventsHandle = DisposableHandle {
        publishedCounter.resetReplayCache()
        publishedVerifyActivated.resetReplayCache()
    }

    /** The trip room on the socket. */
    val socket = RoomSocket()

    class Attachment(private val release: () -> Unit) {
        fun detach() = release()
    }

    inner class RoomSocket {
        fun client(): RoomSocket = this

        val events: RoomSocket get() = this

        /** Sends a bare room event, e.g. "leaveRoom", to the server. */
        fun emit(event: String) = socketProvider.emit(JsonObjectHelper(), event)

        fun unsubscribe(room: String) = socketProvider.leaveRoom(room)
    }

    @Suppress("UNCHECKED_CAST")
    private fun event(name: String): Flow<Array<Any?>> =
        (socketProvider.observeEventFlow(name) as Flow<Array<Any?>>).map { args ->
            eventCache[name] = args
            args
        }

    private class SocketEventStream(source: Flow<Array<Any?>>) : EventStream<Array<Any?>>, Flow<Array<Any?>> by source

    private fun stream(name: String): EventStream<*> = SocketEventStream(event(name))

    override fun subscribeEndTripEvent(): EventStream<*> = stream("endTrip")
    override fun subscribeCounterStartedEvent(): EventStream<*> = stream("toggleUnfairCancellationCounter")
    override fun subscribeServiceDisruptedEvent(): EventStream<*> = stream("serviceDisrupted")
    override fun subscribeDriverSlowEvent(): EventStream<*> = stream("driverSlow")
    override fun subscribeMessageEvent(): EventStream<*> = stream("message")
    override fun subscribeVerifyActivatedEvent(): EventStream<*> = stream("toggleCanBeVerified")
    override fun subscribeChangeTripFeeEvent(): EventStream<*> = stream("changeAmount")
    override fun subscribeDriverResponseEvent(): EventStream<*> = stream("driverResponse")
    override fun subscribeActionEvent(): EventStream<*> = stream("action")
    override fun subscribeCarUpdatedEvent(): EventStream<*> = stream("carUpdated")
    override fun subscribeTripStartedEvent(): EventStream<*> = stream("tripStarted")
    override fun subscribeTripCancelledEvent(): EventStream<*> = stream("cancelTrip")
    override fun subscribeActionResultEvent(): EventStream<*> = stream("actionResult")
    override fun subscribePaymentInfoEvent(): EventStream<*> = stream("paymentMethodUpdated")
    override fun subscribeDestinationUpdatedEvent(): EventStream<*> = stream("destinationUpdated")

    private class ConnectionFlow(source: Flow<Pair<String, Array<*>?>>) : EventFlow, Flow<Pair<String, Array<*>?>> by source

    /** Connection changes as trip polling reports them. */
    override fun getConnectionFlow(): EventFlow =
        ConnectionFlow(pollingProvider.connect.map { (name, args) -> name to args })

    override val tripCancelledFlow: Flow<TripCancelledModel>
        get() = merge(TripCancelledFlow(event("cancelTrip")), pollingProvider.tripCancelledFlow)

    override val paymentMethodEvents: Flow<PaymentMethodModel>
        get() = merge(
            flow { event("paymentMethodUpdated").collect(PaymentMethodUpdatedFilter(this)) },
            pollingProvider.paymentMethodUpdatedFlow
        )

    /**
     * Offers that arrive during a trip are for the next trip: like polling, they are marked as the
     * next trip, pending.
     */
    override val tripOfferFlow: Flow<TripModel>
        get() = merge(
            flow<TripModel> { event("offerNextTrip").collect(OfferTripCollector(this)) }.map { trip ->
                trip.tripType = TripType.NEXT
                trip.tripStatus = TripStatusType.PENDING.id
                trip
            },
            pollingProvider.nextTripOfferFlow
        )

    override fun counterStartedEvents(): Flow<CounterData> =
        merge(
            CounterStartedFlow(event("toggleUnfairCancellationCounter")),
            pollingProvider.counterFlow,
            publishedCounter
        )

    override fun getTripCompletedFlow(): Flow<TripCompletedModel> =
        merge(TripCompletedFlow(event("endTrip")), pollingProvider.tripCompletedFlow)

    override fun offerCancelledEvents(): Flow<OfferCancelledModel> =
        merge(
            flow<OfferCancelledModel> { event("cancelNextCall").collect(OfferCancelledCollector(this)) },
            pollingProvider.nextOfferCancelledFlow
        )

    override fun getDestinationUpdatedFlow(): Flow<LocationAddressData> =
        merge(DestinationUpdatedFlow(event("destinationUpdated")), pollingProvider.destinationUpdatedFlow)

    override fun verifyActivatedEvents(): Flow<VerifyActivatedModel> =
        merge(
            flow { event("toggleCanBeVerified").collect(DataEventFilter(this, VerifyActivatedEvent::class.java)) },
            pollingProvider.verifyActivatedFlow,
            publishedVerifyActivated
        )

    override fun locationUpdates(): Flow<LiveLocationModel> =
        merge(LiveLocationFlow(event("updatedRiderLocation")), pollingProvider.riderLocationFlow)

    /** A force-restore socket event, or polling giving up on a trip the server no longer knows. */
    override fun sessionRestores(): Flow<Long> =
        merge(
            flow { event("forceSessionRestore").collect(TripTimestampMapper(this)) },
            pollingProvider.unknownTripFlow
        )

    override fun tripDidNotOccurFlow(): Flow<Long> =
        merge(
            flow { event("tripDidNotOccur").collect(TripTimestampMapper(this)) },
            pollingProvider.tripDidNotOccurFlow
        )

    override fun tripFeeChanges(): Flow<Long> =
        merge(TripFeeChangeFlow(event("changeAmount")), pollingProvider.changeAmountFlow)

    override fun unreadMessagesEvents(): Flow<UnreadMessagesCountData> =
        merge(
            flow { event("unreadCountUpdated").collect(DataEventFilter(this, UnreadMessagesCountEvent::class.java)) },
            pollingProvider.unreadMessagesCountFlow
        )

    override fun durationUpdates(): Flow<DurationModel> =
        merge(DurationFlow(event("updateLocation")), pollingProvider.durationFlow)

    override fun nextDurationUpdates(): Flow<DurationModel> =
        merge(DurationFlow(event("updateNextLocation")), pollingProvider.nextDurationFlow)

    override fun start(): TripSubscription {
        // Only the first subscriber starts publishing and joins the trip room.
        if (subscriberCount.incrementAndGet() == 1) {
            publisher.start()
            socketProvider.joinRoom("trip")
        }
        return TripSubscription(this)
    }

    override suspend fun publishVerifyActivated(verifyActivated: VerifyActivatedModel) {
        publishedVerifyActivated.emit(verifyActivated)
    }

    override suspend fun publishCounter(counterData: CounterData) {
        publishedCounter.emit(counterData)
    }
}
