/*
 * A completion callback that copies a Deferred's outcome onto a CallbackToFutureAdapter completer:
 * cancellation cancels the future, any other error fails it, and a null throwable counts as
 * success.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class FutureCompletionHandler(
    private val completer: CallbackToFutureAdapter.Completer<Any>,
    private val deferred: Deferred<Any>
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            when (throwable) {
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(throwable)
            }
        } else {
            // getCompleted throws while the deferred is still active, so this branch must run only
            // after the deferred has finished.
            completer.set(deferred.getCompleted())
        }
    }
}
