/*
 * Supplies a coroutine context element registered under the CoroutineExceptionHandler key, so any
 * uncaught exception in that context goes to this handler and is silently discarded.
 */
package c4

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExecutionExceptionHandler(
    val state: RealImageLoader
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Uncaught exceptions are ignored.
    }
}
