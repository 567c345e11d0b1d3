package driver.events

import kotlinx.coroutines.DisposableHandle

class EventsSubscription(
    val owner: DriverEventsProvider2
) : DisposableHandle {

    var disposed = false

    override fun dispose() {
        // This guard makes dispose idempotent, so a repeated call cannot decrement the shared
        // count twice.
        if (disposed) return
        disposed = true
        // The shared resources are released only when the last subscription goes away
        if (owner.subscriberCount.decrementAndGet() == 0) {
            owner.listener.dispose()
            owner.socketProvider.leaveRoom("driver")
        }
    }
}
