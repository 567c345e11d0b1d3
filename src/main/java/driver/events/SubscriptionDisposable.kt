package driver.events

import kotlinx.coroutines.DisposableHandle

internal class SubscriptionDisposable(
    private val owner: SubscriptionOwner
) : DisposableHandle {

    private var disposed = false

    // Runs only once; later calls are ignored.
    override fun dispose() {
        if (disposed) return

        // Set before touching the owner, so a re-entrant call returns early.
        disposed = true

        owner.disposed = false
    }
}
