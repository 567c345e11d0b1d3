/*
 * Implements LocationProvider by passing location lookups and subscriptions to a
 * ServiceLocationProvider, and reads provider settings from the system LocationManager.
 * Subscriptions are wrapped in LocationFlow, so locationState follows the flag of the latest
 * update only while some collector is active. gpsStatus turns provider-change broadcasts into a
 * flow of GPS on/off values.
 */
package app.location2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.Build
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import result.ApiResult

class LocationProviderImpl(
    @JvmField val context: Context,
    private val serviceLocationProvider: ServiceLocationProvider
): LocationProvider {

    /**
     * Each collection of the returned flow collects the service flow anew and updates
     * locationState as values arrive.
     */
    override fun subscribe(interval: Long): LocationFlow {
        return LocationFlow(serviceLocationProvider.subscribe(interval),this)
    }

    override suspend fun fetchLastLocation(): Pair<LatLon, Boolean>  =
        serviceLocationProvider.fetchLastLocation()

    override suspend fun requestLocationUpdate(): ApiResult<Unit>  =
        serviceLocationProvider.requestLocationUpdate()

    override suspend fun getCurrentLocation(): ApiResult<Pair<LatLon, Boolean>> =
        serviceLocationProvider.getCurrentLocation2()


    override fun isGpsEnabled(): Boolean {
        val locationProviders =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationProviders.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun isLocationEnabled(): Boolean {
        val locationProviders =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // From API 28 the system's single location switch is used; earlier versions count location
        // as on if either the network or GPS provider is enabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            locationProviders.isLocationEnabled
        } else {
            (locationProviders.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    || locationProviders.isProviderEnabled(LocationManager.GPS_PROVIDER))
        }
    }

    override val locationState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each collector registers its own receiver. Nothing is emitted until the first
     * providers-changed broadcast arrives.
     */
    override val gpsStatus: Flow<Boolean> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val gpsEnabled = isGpsEnabled()
                // trySend does not suspend, so it can be called from the non-coroutine onReceive
                // callback.
                trySend(gpsEnabled)
            }
        }

        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverJobCompat.registerReceiverCompat(context, receiver, filter)
        } else {
            context.registerReceiver(receiver, filter)
        }

        // Keeps the flow open until the collector cancels, then unregisters the receiver.
        awaitClose { context.unregisterReceiver(receiver) }
    }


    internal object LocationMapper {
        fun LatLon.toLocation(): Location {
            // Only the coordinates, bearing and speed are copied. Every other Location field keeps
            // its initial value.
            return Location("UNKNOWN_PROVIDER").also { location ->
                location.apply {
                    latitude = this@toLocation.latitude
                    longitude = this@toLocation.longitude
                    bearing = this@toLocation.bearing
                    speed = this@toLocation.speed
                }
            }
        }

    }
}
