/*
 * Defines the location contract: a subscription stream, one-off last or current location lookups,
 * update requests, GPS and location-setting checks, and status flows. Each location comes paired
 * with a Boolean flag. LocationDefaults builds LatLon values for callers.
 */
package app.location2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import result.ApiResult

interface LocationProvider {

    fun subscribe(interval: Long): LocationFlow

    suspend fun fetchLastLocation(): Pair<LatLon, Boolean>

    suspend fun requestLocationUpdate(): ApiResult<Unit>

    suspend fun getCurrentLocation(): ApiResult<Pair<LatLon, Boolean>>

    fun isGpsEnabled(): Boolean

    fun isLocationEnabled(): Boolean

    val gpsStatus: Flow<Boolean>

    val locationState: MutableStateFlow<Boolean>

    companion object {
        const val DEFAULT_INT = 0
    }

    object LocationDefaults {
        fun emptyLocation(): LatLon = LatLon()
        /**
         * Starts from a fresh LatLon and sets bearing and speed to 0, so only the coordinates
         * carry information.
         */
        fun createLocation(latitude: Double, longitude: Double): LatLon {
            return emptyLocation().apply {
                this.latitude = latitude
                this.longitude = longitude
                this.bearing = 0f
                this.speed = 0f
            }
        }
    }
}
