/*
 * Starts observing a LiveData of boolean events once its lifecycle owner is resumed, and detaches
 * itself from that lifecycle when the owner is destroyed.
 */
package app.extensions

import events.Event
import events.EventObserver

class LiveDataLifecycleObserver(
    private val liveData: androidx.lifecycle.MutableLiveData<Event<Boolean>>,
    private val owner: androidx.lifecycle.LifecycleOwner,
    private val observer: EventObserver<Boolean>
) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(
        owner: androidx.lifecycle.LifecycleOwner,
        event: androidx.lifecycle.Lifecycle.Event
    ) {
        // Lifecycle state ordinals: 0 is DESTROYED, 4 is RESUMED
        when (owner.lifecycle.currentState.ordinal) {
            // Once destroyed, this observer unregisters itself so the lifecycle stops calling it.
            0 -> owner.lifecycle.removeObserver(this)
            4 -> {
                // Registers against the owner passed to the constructor, not the callback's owner;
                // LiveData ignores re-adding the same observer for the same owner, so later
                // resumes add nothing.
                liveData.observe(this.owner, observer)
            }
            else -> {}
        }
    }
}
