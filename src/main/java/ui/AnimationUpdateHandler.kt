/*
 * Serves as an animator update listener in one of two modes fixed by the constructor: mode 0
 * invalidates the parent of the owner's view on every frame, and mode 1 copies the animated value
 * into a drawable's level.
 */
package ui

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import widget.ViewOwner

class AnimationUpdateHandler private constructor(
    val mode: Int,
    val target: Any?
) : ValueAnimator.AnimatorUpdateListener {

    constructor(owner: UpdateTarget, view: View) : this(0, owner)
    constructor(drawable: Drawable?) : this(1, drawable)

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (mode) {
            0 -> {
                // The parent must be a View here, or the cast throws.
                val owner = target as ViewOwner.Target
                (owner.outer.view.parent as View).invalidate()
            }
            else -> {
                // A null drawable is skipped; the animated value must be an Int, or the cast
                // throws.
                val drawable = target as Drawable?
                drawable?.level = animator.animatedValue as Int
            }
        }
    }

}
