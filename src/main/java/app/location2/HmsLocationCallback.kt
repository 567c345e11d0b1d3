/*
 * Does the same job as the GMS callback for HMS: the newest fix of each update is written to
 * LocalStorage, then offered with its mock flag to the subscribe producer channel.
 */
package app.location2

import app.extensions.isMockLocation
import app.extensions.toLocationModel
import app.preferences.LocalStorage
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

internal class HmsLocationCallback(
    private val locationCache: LocalStorage,
    private val continuation: ProducerScope<Pair<LatLon, Boolean>>
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        // A null result, or one with no last location, is ignored. runCatching drops any exception
        // from saving or sending.
        val lastLocation = result?.lastLocation ?: return
        runCatching {
            locationCache.saveLocation(lastLocation.toLocationModel())
            continuation.trySend(lastLocation.toLocationModel() to lastLocation.isMockLocation())
        }
    }
}
