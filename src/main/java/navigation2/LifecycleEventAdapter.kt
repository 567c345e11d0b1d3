package navigation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Adapts a callback function to [LifecycleEventObserver]
 *
 * @param callback [LifecycleEventObserver.onStateChanged] callback function.
 */
class LifecycleEventAdapter(
    private val callback: (LifecycleEventObserver, LifecycleOwner, Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Passes itself as the observer, so the callback can remove it, e.g. after a one-shot
        // event.
        callback(this, source, event)
    }

}
