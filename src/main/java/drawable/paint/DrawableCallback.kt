package drawable.paint

import android.graphics.drawable.Drawable

/**
 * A [Drawable.Callback] which invalidates the [DrawablePainter]
 * when [Drawable.invalidateDrawable] is called.
 */
internal class DrawableCallback(
    private val state: DrawablePainter,
) : Drawable.Callback {

    override fun invalidateDrawable(d: Drawable) {
        // Increment the state value to automatically register reads/invalidation
        state.invalidateCount.value++

        // Update our intrinsic size to the new intrinsic size
        state.intrinsicSize.value = A1.k(state.drawable.computeIntrinsicSize())
    }

    /**
     * Animation frames are posted to the main thread at the requested uptime, whichever thread
     * schedules them.
     */
    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        MainHandler.current.postAtTime(what, time)
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        // Cancels only this runnable. Other posts on the main handler stay queued.
        MainHandler.current.removeCallbacks(what)
    }
}
