package app.extensions

import android.view.View
import androidx.lifecycle.MutableLiveData
import events.Event
import kotlin.jvm.internal.Ref

/**
 * Follows the height of [root] (the keyboard shrinks it): each change after the first layout is
 * published into [liveData], true when the root got smaller (keyboard shown), false when it grew.
 */
class LayoutChangeTracker(
    private val root: View,
    private val lastHeight: Ref.ObjectRef<Int>,
    private val liveData: MutableLiveData<Event<Boolean>>,
) {
    fun onLayoutChanged() {
        val height = root.height
        val previous = lastHeight.element
        lastHeight.element = height
        if (previous != null && previous != height) {
            liveData.value = Event(height < previous)
        }
    }
}

/** Hands every layout pass of the view to [tracker]. */
class LayoutChangeListener(private val tracker: LayoutChangeTracker) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) = tracker.onLayoutChanged()
}
