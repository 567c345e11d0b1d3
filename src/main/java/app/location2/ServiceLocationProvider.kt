/*
 * Backend contract that LocationProviderImpl delegates to. Every location is paired with a Boolean
 * flag.
 */
package app.location2

import kotlinx.coroutines.flow.Flow
import result.ApiResult

interface ServiceLocationProvider {
    fun subscribe(interval: Long): Flow<Pair<LatLon, Boolean>>

    suspend fun fetchLastLocation(): Pair<LatLon, Boolean>

    suspend fun requestLocationUpdate(): ApiResult<Unit>

    suspend fun getCurrentLocation2(): ApiResult<Pair<LatLon, Boolean>>
}
