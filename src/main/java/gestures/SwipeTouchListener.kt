package gestures

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max

/**
 * Touch listener that reports a swipe (a fling of at least [SWIPE_DISTANCE] px at
 * [SWIPE_VELOCITY] px/s, in any direction) through [onSwipe].
 */
open class SwipeTouchListener(context: Context) : View.OnTouchListener {

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event lets the detector see the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val distance = max(abs(e2.x - start.x), abs(e2.y - start.y))
            val velocity = max(abs(velocityX), abs(velocityY))
            if (distance < SWIPE_DISTANCE || velocity < SWIPE_VELOCITY) return false
            onSwipe()
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)

    open fun onSwipe() {}

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
