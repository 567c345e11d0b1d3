package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred

/**
 * Attaches the future's completer to [deferred]: once the deferred completes, FutureCompletionHandler
 * sets the future's value, failure or cancellation. [tag] names the future in its toString.
 */
class DeferredResolver(
    private val deferred: Deferred<Any>,
    private val tag: String
) : CallbackToFutureAdapter.Resolver<Any> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        deferred.invokeOnCompletion(FutureCompletionHandler(completer, deferred))
        return tag
    }
}
