/*
 * Ends a pending last-location read with null when the HMS task fails, so callers treat the
 * failure as no location and the exception is dropped.
 */
package app.location2

import com.huawei.hmf.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LastLocationFailureListener(
    private val continuation: CancellableContinuation<Pair<LatLon?, Boolean>?>
) : OnFailureListener {

    override fun onFailure(e: Exception) = continuation.resume(null)
}
