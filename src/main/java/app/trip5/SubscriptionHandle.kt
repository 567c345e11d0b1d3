package app.trip5

import kotlinx.coroutines.DisposableHandle

/**
 * Handle of the active-trip subscriptions: disposing it clears the trip's [ActiveFlag], like
 * SubscriptionDisposable clears the driver events owner.
 */
internal class SubscriptionHandle(
    private val flag: ActiveFlag
) : DisposableHandle {

    private var disposed = false

    // Runs only once; later calls are ignored.
    override fun dispose() {
        if (disposed) return
        disposed = true
        flag.active = false
    }
}
