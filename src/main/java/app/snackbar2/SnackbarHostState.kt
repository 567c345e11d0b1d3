/*
 * Queues snackbars and suspends each caller until its snackbar is resolved. showSnackbar takes the
 * mutex, publishes a controller that wraps the caller's continuation, and waits. The host's
 * performAction or dismiss resumes it with the matching result, and the finally block clears the
 * shown value before the next queued call gets the lock.
 */
package app.snackbar2

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

/**
 * State holder for [SnackbarHost].
 *
 * Keeps a [Mutex] so that concurrent [showSnackbar] calls queue up instead of colliding.
 */
class SnackbarHostState {
    internal val currentSnackbarData = mutableStateOf<SnackbarController?>(null)
    private val mutex = Mutex()

    suspend fun showSnackbar(model: SnackbarUiModel): SnackbarResult {
        return mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation ->
                    currentSnackbarData.value = SnackbarDataImpl(model, continuation)
                }
            } finally {
                // This also runs when the caller is cancelled, so a cancelled call does not leave
                // its snackbar on screen.
                currentSnackbarData.value = null
            }
        }
    }

    private class SnackbarDataImpl(
        override val model: SnackbarUiModel,
        private val continuation: CancellableContinuation<SnackbarResult>,
    ) : SnackbarController {
        override fun performAction() {
            // The isActive check makes only the first of action, timeout or close count, and later
            // calls do nothing.
            if (continuation.isActive) continuation.resume(SnackbarResult.ACTION_PERFORMED)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(SnackbarResult.DISMISSED)
        }
    }
}
