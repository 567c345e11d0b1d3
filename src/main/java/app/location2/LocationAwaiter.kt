package app.location2

import app.extensions.isMockLocation
import app.extensions.toLocationModel
import com.huawei.hms.location.FusedLocationProviderClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reads the last known location of the HMS client.
 */
internal object LocationAwaiter {

    /**
     * Three outcomes: a pair with a location, Pair(null, false) when the client has none, or null
     * when the call fails.
     */
    suspend fun awaitLastLocation(client: FusedLocationProviderClient): Pair<LatLon?, Boolean>? =
        suspendCancellableCoroutine { continuation ->
            client.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        continuation.resume(Pair(location.toLocationModel(), location.isMockLocation()))
                    } else {
                        continuation.resume(Pair(null, false))
                    }
                }
                .addOnFailureListener { continuation.resume(null) }
        }
}
