package driver.events

import app.location.tracking.LocationTracker
import app.polling.PollingProvider
import app.socket.SocketProvider
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.data.model.event.IncomingUpdateModel
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.data.model.event.SmartRouteFinishedModel
import com.lorvonix.data.model.event.TripCancelledModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import java.util.concurrent.atomic.AtomicInteger

class DriverEventsProvider2(
    private val publisher: LocationTracker,
    private val socketProvider: SocketProvider,
    private val pollingProvider: PollingProvider
) : DriverEventsProvider {

    /**
     * Counts start() calls, so setup runs only when the count goes from zero to one.
     */
    private val activeCount: AtomicInteger = AtomicInteger()

    /**
     * it[0] takes the first socket argument, so the event must carry at least one.
     */
    override fun tripCancellations(): Flow<TripCancelledModel> =
        socketProvider.observeEventFlow<TripCancelledModel>("cancelTrip").map { it[0] }

    /**
     * Each of these merges a socket event with a polling flow, and values from either source are
     * emitted as they arrive.
     */
    override fun incomingUpdates(): Flow<IncomingUpdateModel> =
        merge(
            socketProvider.observeEventFlow<IncomingUpdateModel>("incomingUpdate").map { it[0] },
            pollingProvider.incomingUpdateFlow
        )

    override fun tripOffers(): Flow<TripModel> =
        merge(
            TripOfferFlow(socketProvider.observeEventFlow("offerTrip"), 0),
            pollingProvider.offerTripFlow
        )

    override fun socketErrors(): Flow<Long> =
        merge(
            SocketErrorFlow(socketProvider.observeEventFlow("err"), this),
            pollingProvider.driverLocationNotAvailableAndMismatchError
        )

    /**
     * The socket side emits only the trip id of the first Call argument.
     */
    override fun offerCancellations(): Flow<OfferCancelledModel> =
        merge(
            socketProvider.observeEventFlow<Call>("cancelCall").map { it[0].tripId },
            pollingProvider.offerCancelledFlow
        )

    override fun forceDisconnects(): Flow<Long> =
        merge(
            socketProvider.observeEventFlow<Long>("forceDisconnect").map { it[0] },
            pollingProvider.forceDisconnectFlow
        )

    /**
     * The socket payload is ignored, so each endSmartRoute event emits an empty model.
     */
    override fun smartRouteFinished(): Flow<SmartRouteFinishedModel> =
        merge(
            socketProvider.observeEventFlow<Void>("endSmartRoute").map { SmartRouteFinishedModel() },
            pollingProvider.smartRouteFinishedFlow
        )

    // Only the first subscriber starts the publisher and joins the driver room.
    override fun start(): EventsSubscription {
        // incrementAndGet is atomic, so concurrent calls still start the publisher and join the
        // room only once.
        if (activeCount.incrementAndGet() == 1) {
            publisher.start()
            socketProvider.joinRoom("driver")
        }
        return EventsSubscription(this)
    }
}
