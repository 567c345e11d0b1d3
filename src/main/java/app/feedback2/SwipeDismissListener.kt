/*
 * On a swipe, stops the banner's auto-hide timer and slides it out over 100 ms.
 */
package app.feedback2

import android.content.Context
import app.gestures.SwipeTouchListener

class SwipeDismissListener(private val banner: AutoHideBanner, context: Context) : SwipeTouchListener(context) {
    override fun onSwiped() {
        banner.timer.cancel()
        banner.animateOut(100L)
    }
}
