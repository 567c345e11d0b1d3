/*
 * Receives GMS location updates, turns the newest fix into a LatLon, stores it through the
 * provider's dispatcher and offers it, paired with its mock flag, to the producer channel created
 * by subscribeLocation.
 */
package app.location2

import app.extensions.isMockLocation
import app.extensions.toLocationModel
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

// GMS konum sonuçlarını önbelleğe yazar ve akışa iletir.
internal class GmsLocationCallback(
    private val provider: GmsLocationProvider,
    private val continuation: ProducerScope<Pair<LatLon, Boolean>>
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // A result with no last location is ignored, so nothing is stored or sent for it.
        val rawLocation = result.lastLocation ?: return
        // runCatching captures and drops any exception from saving or sending, so a failed save
        // also skips the send, and nothing is thrown out of the callback.
        runCatching {
            // Cihazdaki son konumu sakla ve akışa gönder.
            provider.dispatcher.saveLocation(rawLocation.toLocationModel())
            continuation.trySend(rawLocation.toLocationModel() to rawLocation.isMockLocation())
        }
    }
}
