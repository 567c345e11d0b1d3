/*
 * Declares the driver-side event source: start hands back an EventsSubscription to dispose when
 * listening ends, and every other method exposes one socket event kind as a Flow of decoded models
 * or timestamps.
 */
package driver.events

import com.lorvonix.data.model.event.IncomingUpdateEvent
import com.lorvonix.data.model.event.OfferCancelledEvent
import com.lorvonix.data.model.event.SmartRouteFinishedEvent
import com.lorvonix.data.model.event.TripCancelledEvent
import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.data.model.event.IncomingUpdateModel
import com.lorvonix.data.model.event.OfferCancelledModel
import com.lorvonix.data.model.event.SmartRouteFinishedModel
import com.lorvonix.data.model.event.TripCancelledModel
import kotlinx.coroutines.flow.Flow

interface DriverEventsProvider {
    fun start(): EventsSubscription
    /**
     * In this package, Long values come from System.currentTimeMillis at the moment an event is
     * decoded, not from the event payload.
     */
    fun forceDisconnects(): Flow<Long>
    fun tripCancellations(): Flow<TripCancelledModel>
    fun offerCancellations(): Flow<OfferCancelledModel>
    fun incomingUpdates(): Flow<IncomingUpdateModel>
    fun smartRouteFinished(): Flow<SmartRouteFinishedModel>
    fun socketErrors(): Flow<Long>
    fun tripOffers(): Flow<TripModel>
}
