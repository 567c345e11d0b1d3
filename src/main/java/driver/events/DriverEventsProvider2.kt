/*
 * Supplies the driver's event streams by reading named socket events and, for every stream but
 * trip cancellations, merging them with the matching polling flow so events arrive from either
 * source. Socket events come in as argument arrays and pass through wrapper flows built with a
 * kind of 0, which turn them into models; the smart-route stream maps them directly. start()
 * counts subscribers, does the one-time setup on the first, and gives each caller an
 * EventsSubscription over this provider.
 */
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
    val socketProvider: SocketProvider,
    private val pollingProvider: PollingProvider
) : DriverEventsProvider {

    /**
     * Shared by all start() calls; it is atomic, so concurrent callers each get a distinct count.
     */
    val subscriberCount: AtomicInteger = AtomicInteger()

    /** What the last subscription releases: the publisher started by the first one. */
    val listener: LocationTracker get() = publisher

    override fun tripCancellations(): Flow<TripCancelledModel> =
        TripCancelledFlow(socketProvider.observeEventFlow("cancelTrip"), 0) as Flow<TripCancelledModel>

    override fun incomingUpdates(): Flow<IncomingUpdateModel> =
        merge(
            IncomingUpdateFlow(socketProvider.observeEventFlow("incomingUpdate"), 0) as Flow<IncomingUpdateModel>,
            pollingProvider.incomingUpdateFlow
        )

    override fun tripOffers(): Flow<TripModel> =
        merge(
            TripOfferFlow(socketProvider.observeEventFlow("offerTrip"), 0) as Flow<TripModel>,
            pollingProvider.offerTripFlow
        )

    /**
     * Unlike the other wrappers, SocketErrorsFlow is given this provider instead of a kind.
     */
    override fun socketErrors(): Flow<Long> =
        merge(
            SocketErrorsFlow(socketProvider.observeEventFlow("err"), this),
            pollingProvider.driverLocationNotAvailableAndMismatchError
        )

    override fun offerCancellations(): Flow<OfferCancelledModel> =
        merge(
            TripOfferCancelledFlow(socketProvider.observeEventFlow("cancelCall"), 0) as Flow<OfferCancelledModel>,
            pollingProvider.offerCancelledFlow
        )

    override fun forceDisconnects(): Flow<Long> =
        merge(
            ForceDisconnectFlow(socketProvider.observeEventFlow("forceDisconnect"), 0) as Flow<Long>,
            pollingProvider.forceDisconnectFlow
        )

    /**
     * The socket payload is ignored, so each endSmartRoute event emits an empty model.
     */
    override fun smartRouteFinished(): Flow<SmartRouteFinishedModel> =
        merge(
            socketProvider.observeEventFlow("endSmartRoute").map { SmartRouteFinishedModel() },
            pollingProvider.smartRouteFinishedFlow
        )

    // Only the first subscriber starts the publisher and joins the driver room.
    override fun start(): EventsSubscription {
        // incrementAndGet returns the new value, so the first call sees 1 and runs the setup,
        // while a second call sees 2 and only gets a subscription.
        if (subscriberCount.incrementAndGet() == 1) {
            publisher.start()
            socketProvider.joinRoom("driver")
        }
        return EventsSubscription(this)
    }
}
