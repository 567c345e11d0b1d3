/*
 * Feeds a producer channel of location and mock-flag pairs from GMS. It first sends the device's
 * last known location, if there is one. It then registers a GmsLocationCallback for updates at the
 * given interval and keeps the producer open until it is closed or cancelled, when the updates are
 * removed.
 */
package app.location2

import android.os.Looper
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// GMS'e konumu rapor etmesi için istekte bulunur.
internal suspend fun ProducerScope<Pair<LatLon, Boolean>>.subscribeLocation(
    provider: GmsLocationProvider,
    interval: Long
) {
    val client = provider.locationClient
    val callback = GmsLocationCallback(provider, this)

    // Cihazdaki son konumu al
    val lastLocation = GmsLocationProvider.awaitLastLocation(client)
    if (lastLocation != null) {
        val latLon = lastLocation.first
        if (latLon != null) {
            // A missing mock flag counts as false.
            send(latLon to (lastLocation.second ?: false))
        }
    }

    val locationRequest = GmsLocationProvider.createLocationRequest(interval)
    // If registration fails, the producer is closed with that exception.
    client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
        .addOnFailureListener { close(it) }

    // Akış kapandığında konum güncellemelerini durdur
    awaitClose { client.removeLocationUpdates(callback) }
}
