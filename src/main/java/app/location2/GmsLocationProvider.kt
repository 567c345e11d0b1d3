package app.location2

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.tasks.await

import B1.K1_2

import app.extensions.isMockLocation
import app.extensions.toLocationModel
import app.preferences.LocalStorage
import app.result.ApiResult

import android.content.Context
import android.location.Location
import android.os.WorkSource

import com.google.android.gms.location.LocationRequest
import com.lorvonix.domain.exception.LocationNotObtainedException

import j1.f1_2

import java.util.ArrayList

class GmsLocationProvider(
    private val context: Context,
    private val client: CoroutineScope,
    private val dispatcher: LocalStorage
) : ServiceLocationProvider {
    private val locationClient = c7.k(
        context,
        c7.k.k,
        com.google.android.gms.common.api.a_2.d_2.g0,
        com.google.android.gms.common.api.b_2.a_2.c
    )

    companion object {

        // Any thrown exception and a null location both become LocationNotObtainedException, so
        // the original cause is lost.
        suspend fun awaitCurrentLocation(
            client: c7.k
        ): ApiResult<Pair<LatLon, Boolean>> {
            return try {
                val location = client.d(f1_2(1)).await() as Location?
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

        // Three outcomes: a pair with a location, Pair(null, false) when the client has none, or
        // null when the call throws.
        suspend fun awaitLastLocation(
            client: i7.b_2
        ): Pair<LatLon?, Boolean?>? {
            return try {
                // reads the last known location through the client's api call
                val lastLocationCall = I6.r.a()
                lastLocationCall.a = c7.f.a
                lastLocationCall.d = 2414
                val location = (client as c7.k).c(0, lastLocationCall.a()).await() as Location?
                if (location != null) {
                    Pair(location.toLocationModel(), location.isMockLocation())
                } else {
                    Pair(null, false)
                }
            } catch (e: Exception) {
                null
            }
        }


        // intervalMillis fills several interval fields. For example, 5000 asks for updates about
        // every 5000 ms. Negative values fail the require.
        fun createLocationRequest(intervalMillis: Long): LocationRequest {
            require(intervalMillis >= 0) { "intervalMillis must be greater than or equal to 0" }
            val priority = 100
            K1_2.i(priority)
            return LocationRequest(
                priority,
                intervalMillis,
                intervalMillis,
                maxOf(0L, intervalMillis),
                Long.MAX_VALUE,
                Long.MAX_VALUE,
                Int.MAX_VALUE,
                0.0f,
                false,
                intervalMillis,
                0,
                0,
                null,
                false,
                WorkSource(null),
                null
            )
        }
    }

    /**
     * Each call builds a new shared flow that polls every time ms. WhileSubscribed stops the loop
     * after the last collector leaves, and replay 1 gives late collectors the latest pair. Null
     * results are skipped, so the previous value stays current.
     */
    override fun subscribe(time: Long): SharedFlow<Pair<LatLon?, Boolean?>> {
        return flow {
            while (true) {
                fetchLastLocation()?.let { emit(it) }
                delay(time)
            }
        }.shareIn(client, SharingStarted.WhileSubscribed(), replay = 1)
    }

    /**
     * Falls back to the stored last known location when the call throws or yields no location.
     */
    override suspend fun fetchLastLocation(): Pair<LatLon?, Boolean?>? {
        val result = awaitLastLocation(locationClient)
        return result?.first?.let {
            Pair(it, result.second)
        } ?: dispatcher.getLastKnownLocation()
    }

    /**
     * Suspends until LocationTaskListener resumes it with the settings result for a single request
     * at a 5000 ms interval.
     */
    override suspend fun requestLocationUpdate(): ApiResult<Unit> {
        return suspendCoroutine { continuation ->
            val locations = ArrayList<LocationRequest>().apply {
                add(
                    createLocationRequest(5000L)
                )
            }
            // A new settings client is built on every call, separate from locationClient.
            val settingsClient: com.google.android.gms.common.api.b_2 = c7.o(
                context,
                c7.k.k,
                com.google.android.gms.common.api.a_2.d_2.g0,
                com.google.android.gms.common.api.b_2.a_2.c
            )
            // checks the location settings for the request list
            val settingsCall = I6.r.a()
            settingsCall.a = J2.e(
                i7.i(
                    locations,
                    true,
                    false
                ),
                2
            )
            settingsCall.d = 2426
            settingsClient.c(0, settingsCall.a()).c(LocationTaskListener(continuation))
        }
    }

    override suspend fun getCurrentLocation2(): ApiResult<Pair<LatLon, Boolean>> {
        return awaitCurrentLocation(locationClient)
    }
}
