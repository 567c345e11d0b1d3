/*
 * Waits on pre-draw passes until a size is available, then detaches itself and resumes the waiting
 * coroutine with that size.
 */
package ui.size

import android.view.ViewTreeObserver
import app.process.ViewSizeUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A cancellable pre draw listener for a [ViewSizeResolver].
 */
class SuspendPreDrawListener(
    private val resolver: ViewSizeResolver<*>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {

    private var resumed = false

    override fun onPreDraw(): Boolean {
        // While there is no size yet, it stays registered and lets drawing proceed.
        val size = ViewSizeUtils.getSize(resolver) ?: return true

        // Calling a dead observer throws, so removal falls back to the view's current observer.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(this)
        } else {
            resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
        }

        // Make sure we only resume the continuation once.
        if (!resumed) {
            resumed = true
            continuation.resume(size)
        }
        return true
    }
}
