package app.location2

import com.huawei.hms.location.FusedLocationProviderClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reads the last known location of the HMS client.
 */
internal object LocationAwaiter {

    /**
     * Three outcomes: a pair with a location, Pair(null, false) when the client has none
     * ([LastLocationSuccessListener]), or null when the call fails.
     */
    suspend fun awaitLastLocation(client: FusedLocationProviderClient): Pair<LatLon?, Boolean>? =
        suspendCancellableCoroutine { continuation ->
            client.lastLocation
                .addOnSuccessListener(LastLocationSuccessListener(continuation))
                .addOnFailureListener { continuation.resume(null) }
        }
}
