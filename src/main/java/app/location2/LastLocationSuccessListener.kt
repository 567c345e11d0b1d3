/*
 * Completes a pending last-location read with the HMS result. A non-null location becomes a LatLon
 * with its mock flag, and a null location gives a null LatLon paired with false.
 */
package app.location2

import android.location.Location
import app.extensions.isMockLocation
import app.extensions.toLocationModel
import com.huawei.hmf.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LastLocationSuccessListener(
    private val continuation: CancellableContinuation<Pair<LatLon?, Boolean>?>
) : OnSuccessListener<Location> {

    override fun onSuccess(location: Location?) {
        val mLocation = location?.toLocationModel()
        val mockLocation = location?.isMockLocation() ?: false

        continuation.resume(mLocation to mockLocation)
    }
}
