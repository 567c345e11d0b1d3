/*
 * Holds one subscriber's handle on a shared TripEventsHub. Disposing it lowers the hub's
 * subscriber count, and the disposal that reaches zero tears down the hub's listeners, its cache
 * and its room membership.
 */
package app.trip5

import kotlinx.coroutines.DisposableHandle

class TripSubscription(val room: TripEventsHub) : DisposableHandle {
    var disposed = false

    override fun dispose() {
        // Repeat calls stop here, so each handle lowers the count at most once.
        if (disposed) return
        disposed = true
        val hub = room
        // The last subscription releases the shared trip resources and leaves the room.
        if (hub.subscriberCount.decrementAndGet() == 0) {
            hub.tripListener.detach()
            hub.connectionListener.detach()
            hub.eventsHandle.dispose()
            hub.eventCache.clear()
            val socket = hub.socket
            socket.client().events.emit("leaveRoom")
            socket.unsubscribe("trip")
        }
    }
}
