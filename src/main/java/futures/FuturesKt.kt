/*
 * Turns a Deferred into a ListenableFuture by handing it and a label to DeferredResolver inside
 * CallbackToFutureAdapter.getFuture.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

fun Deferred<Any>.asListenableFuture(): ListenableFuture<Any> {
    return CallbackToFutureAdapter.getFuture(DeferredResolver(this, "Deferred.asListenableFuture"))
}
