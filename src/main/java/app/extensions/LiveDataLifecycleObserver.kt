package app.extensions

import events.Event2
import events.EventObserver

/**
 * Starts observing liveData when the owner reaches RESUMED, and removes itself from the lifecycle
 * once it is DESTROYED.
 */
class LiveDataLifecycleObserver(
    private val liveData: androidx.lifecycle.E_2<Event2<Boolean>>,
    private val owner: androidx.lifecycle.x,
    private val observer: EventObserver
) : androidx.lifecycle.v_2 {
    override fun h(
        owner: androidx.lifecycle.x,
        event: androidx.lifecycle.n.a_2
    ) {
        // Lifecycle state ordinals: 0 is DESTROYED, 4 is RESUMED
        when (owner.lifecycle.b().ordinal) {
            0 -> owner.lifecycle.c(this)
            4 -> {
                liveData.observe(this.owner, observer)
            }
            else -> {}
        }
    }
}
