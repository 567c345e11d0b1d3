/*
 * Wraps the fused location client to give a one-shot high-accuracy fix, the last known fix, a
 * polling flow of fixes and a check of the device location settings, each result paired with a
 * flag saying whether the location is mocked. The companion functions take the client as an
 * argument and turn task failures into values. The instance methods pass them the single
 * `locationClient`. When no last fix can be read, `fetchLastLocation` falls back to the
 * `LocalStorage` copy, and `subscribe` repeats that lookup on a timer.
 */
package app.location2

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await

import app.extensions.isMockLocation
import app.extensions.toLocationModel
import app.preferences.LocalStorage
import result.ApiResult

import android.content.Context
import android.location.Location
import android.os.WorkSource

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.flow.Flow
import com.lorvonix.domain.exception.LocationNotObtainedException

import java.util.ArrayList

class GmsLocationProvider(
    private val context: Context,
    private val client: CoroutineScope,
    internal val dispatcher: LocalStorage
) : ServiceLocationProvider {
    /**
     * Built once from the context and shared by every instance method, so all calls go through the
     * same fused client.
     */
    internal val locationClient = LocationServices.getFusedLocationProviderClient(context)

    companion object {

        suspend fun awaitCurrentLocation(
            client: FusedLocationProviderClient
        ): ApiResult<Pair<LatLon, Boolean>> {
            return try {
                // No cancellation token is passed, so the request runs until the task completes.
                // Both a null fix and any thrown exception become `LocationNotObtainedException`,
                // so callers cannot tell the two apart.
                val location = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null).await() as Location?
                if (location != null) {
                    val latLon = location.toLocationModel()
                    val isMock = location.isMockLocation()
                    ApiResult.Success(Pair(latLon, isMock))
                } else {
                    ApiResult.Failure(LocationNotObtainedException())
                }
            } catch (e: Exception) {
                ApiResult.Failure(LocationNotObtainedException())
            }
        }

        // There are three outcomes: null when the task throws, `Pair(null, false)` when no fix is
        // cached, and a filled pair otherwise.
        suspend fun awaitLastLocation(
            client: FusedLocationProviderClient
        ): Pair<LatLon?, Boolean?>? {
            return try {
                // reads the last known location through the client
                val location = client.lastLocation.await() as Location?
                if (location != null) {
                    Pair(location.toLocationModel(), location.isMockLocation())
                } else {
                    Pair(null, false)
                }
            } catch (e: Exception) {
                null
            }
        }


        fun createLocationRequest(intervalMillis: Long): LocationRequest {
            // Zero is accepted, and a negative value throws `IllegalArgumentException`. For
            // example, 5000 gives an interval, minimum interval, maximum delay and maximum age of
            // 5000 ms each.
            require(intervalMillis >= 0) { "intervalMillis must be greater than or equal to 0" }
            val priority = Priority.PRIORITY_HIGH_ACCURACY
            return LocationRequest.Builder(priority, intervalMillis)
                .setMinUpdateIntervalMillis(intervalMillis)
                .setMaxUpdateDelayMillis(maxOf(0L, intervalMillis))
                .setMaxUpdateAgeMillis(intervalMillis)
                .build()
        }
    }

    /**
     * Each call builds a new shared flow. The loop fetches a fix, emits it and waits `time` ms
     * until collection is cancelled. `WhileSubscribed` starts polling with the first collector and
     * stops it after the last one leaves. `replay = 1` hands late collectors the newest pair at
     * once.
     */
    override fun subscribe(time: Long): Flow<Pair<LatLon, Boolean>> {
        return flow {
            while (true) {
                fetchLastLocation().let { emit(it) }
                delay(time)
            }
        }.shareIn(client, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * A fix from the client is used with its mock flag, which defaults to false. Both a thrown
     * error (null result) and a missing fix fall back to `dispatcher.getLastKnownLocation()`.
     */
    override suspend fun fetchLastLocation(): Pair<LatLon, Boolean> {
        val result = awaitLastLocation(locationClient)
        return result?.first?.let {
            Pair(it, result.second ?: false)
        } ?: dispatcher.getLastKnownLocation()
    }

    override suspend fun requestLocationUpdate(): ApiResult<Unit> {
        // Suspends until `LocationTaskListener` resumes the continuation once with the outcome of
        // the settings check.
        return suspendCoroutine { continuation ->
            val locations = ArrayList<LocationRequest>().apply {
                // The settings check is made against a single 5000 ms high-accuracy request.
                add(
                    createLocationRequest(5000L)
                )
            }
            val settingsClient = LocationServices.getSettingsClient(context)
            // checks the location settings for the request list
            val settingsRequest = LocationSettingsRequest.Builder()
                .addAllLocationRequests(locations)
                .setAlwaysShow(true)
                .setNeedBle(false)
                .build()
            settingsClient.checkLocationSettings(settingsRequest).addOnCompleteListener(LocationTaskListener(continuation))
        }
    }

    override suspend fun getCurrentLocation2(): ApiResult<Pair<LatLon, Boolean>> {
        return awaitCurrentLocation(locationClient)
    }
}
