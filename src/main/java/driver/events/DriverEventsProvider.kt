package driver.events

import com.lorvonix.data.model.event.IncomingUpdateEvent
import com.lorvonix.data.model.event.OfferCancelledEvent
import com.lorvonix.data.model.event.SmartRouteFinishedEvent
import com.lorvonix.data.model.event.TripCancelledEvent
import kotlinx.coroutines.flow.Flow

interface DriverEventsProvider {
    val state: TripCancelledFlow
    /**
     * Every subscription returned here counts toward a shared total; the handle, listener and
     * socket subscription are released only when the last is disposed.
     */
    fun start(): EventsSubscription
    fun forceDisconnects(): Flow<Long>
    fun tripCancellations(): Flow<TripCancelledEvent>
    fun offerCancellations(): Flow<OfferCancelledEvent>
    fun incomingUpdates(): Flow<IncomingUpdateEvent>
    fun smartRouteFinished(): Flow<SmartRouteFinishedEvent>
    fun socketErrors(): Flow<Long>
}
