/*
 * Copies each animation update's animated value onto the drawable's level; the animator must
 * produce Int values.
 */
package app.trip.coroutine

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable

class LevelAnimatorListener(
    private val drawable: Drawable?
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        drawable?.level = animation.animatedValue as Int
    }
}
