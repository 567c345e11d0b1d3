/*
 * Resolves the size of a view at once when it is known, otherwise suspends until a pre-draw pass
 * supplies it. The suspended path registers a SuspendPreDrawListener that resumes the coroutine,
 * and cancellation removes that listener so it does not outlive the caller.
 */
package ui.size

import android.view.View
import app.process.ViewSizeUtils
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A [ViewSizeResolver] that waits for the next pre-draw of [view] while its size is not known yet.
 */
class ViewBoundSizeResolver<T : View>(
    override val view: T,
    private val attached: Boolean,
) : ViewSizeResolver<T> {

    /**
     * Returns the flag passed in, which also takes part in equality and hashing.
     */
    override fun isAttached() = attached

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewBoundSizeResolver<*> && view == other.view && attached == other.attached
    }

    override fun hashCode(): Int = view.hashCode() * 31 + attached.hashCode()

    override suspend fun resolve(): Size {
        return ViewSizeUtils.getSize(this) ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = SuspendPreDrawListener(
                resolver = this,
                observer = viewTreeObserver,
                continuation = continuation,
            )
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            // As in the listener, a dead captured observer is bypassed in favour of the view's
            // current one.
            continuation.invokeOnCancellation {
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }
}
