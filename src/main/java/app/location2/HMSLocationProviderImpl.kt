/*
 * Supplies device location from Huawei Mobile Services through four calls: a shared flow of live
 * updates, a one-shot last-location read that falls back to the LocalStorage cache, a settings
 * check, and a last-location read that also writes the cache. HMS tasks are callback-based, so
 * listener classes resume a suspended continuation with each task's outcome. Live fixes pass
 * through HmsLocationCallback, which caches each fix before emitting it.
 */
package app.location2

import android.content.Context
import android.os.Looper
import app.preferences.LocalStorage
import result.ApiResult
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.lorvonix.data.exception.BaseException
import com.lorvonix.domain.exception.LocationNotObtainedException
import com.lorvonix.domain.exception.ResolveRequiredException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HMSLocationProviderImpl(
    private val context: Context,
    private val scope: CoroutineScope,
    private val locationCache: LocalStorage
) : ServiceLocationProvider {

    /**
     * Created once per instance and reused by subscribe, fetchLastLocation and
     * getCurrentLocation2.
     */
    private val locationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * shareIn with WhileSubscribed starts the upstream on the first subscriber and cancels it when
     * the last one leaves, which runs awaitClose and unregisters the callback. replay = 1 hands a
     * late subscriber the most recent pair at once.
     */
    override fun subscribe(interval: Long): SharedFlow<Pair<LatLon, Boolean>> = callbackFlow<Pair<LatLon, Boolean>> {
        val callback = HmsLocationCallback(locationCache, this)

        // The last known location is sent before live updates, so a collector can get a value
        // before the first fix arrives. A null pair or a null LatLon sends nothing here.
        val lastLocation = LocationAwaiter.awaitLastLocation(locationProviderClient)
        if (lastLocation != null) {
            val latLon = lastLocation.first
            if (latLon != null) {
                send(latLon to lastLocation.second)
            }
        }

        locationProviderClient.requestLocationUpdates(
            LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // The caller's interval is used together with high accuracy and a smallest
                // displacement of 2.
                this.interval = interval
                smallestDisplacement = 2f
            },
            callback,
            Looper.getMainLooper()
        ).addOnFailureListener { close(it) }

        // The awaitClose block removes the same callback instance that was registered above.
        awaitClose { locationProviderClient.removeLocationUpdates(callback) }
    }.shareIn(scope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * Falls back to the LocalStorage cache when the read fails, returns a null pair or returns a
     * null LatLon. In that case the mock flag also comes from the cache.
     */
    override suspend fun fetchLastLocation(): Pair<LatLon, Boolean> {
        val location = LocationAwaiter.awaitLastLocation(locationProviderClient)

        return if (location?.first == null) {
            locationCache.getCachedLocation()
        } else {
            // The !! only runs after the null check above on the same value.
            Pair(location.first!!, location.second)
        }
    }

    /**
     * Only checks whether the device settings suit a high-accuracy request at a 5000 ms interval
     * and changes nothing. LocationSettingsListener resumes this suspension. It is a plain
     * suspendCoroutine, so cancelling the caller does not cancel the settings task.
     */
    override suspend fun requestLocationUpdate(): ApiResult<Unit> =
        suspendCoroutine { continuation ->
            val builder = LocationSettingsRequest.Builder()

            builder.addLocationRequest(
                LocationRequest.create().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = 5000
                    smallestDisplacement = 2f
                }
            )

            builder.setAlwaysShow(true)

            LocationServices.getSettingsClient(context)
                .checkLocationSettings(builder.build())
                .addOnCompleteListener(LocationSettingsListener(continuation))
        }

    /**
     * On a non-null LatLon it caches the value and returns it with its mock flag. A failed read, a
     * null pair or a null LatLon all give Failure with LocationNotObtainedException, and unlike
     * fetchLastLocation it never reads the cache.
     */
    override suspend fun getCurrentLocation2(): ApiResult<Pair<LatLon, Boolean>> =
        LocationAwaiter.awaitLastLocation(locationProviderClient)?.let { location ->
            location.first?.let {
                locationCache.saveLocation(it)
                // This return leaves getCurrentLocation2 itself, skipping the failure below.
                return ApiResult.Success(it to location.second)
            }

            // This runs only when the pair exists but its LatLon is null. The elvis below covers a
            // null pair.
            return ApiResult.Failure(LocationNotObtainedException())
        } ?: ApiResult.Failure(LocationNotObtainedException())

    /**
     * Turns the settings task outcome into an ApiResult for requestLocationUpdate.
     */
    class LocationSettingsListener(
        private val continuation: Continuation<ApiResult<Unit>>
    ) : OnCompleteListener<LocationSettingsResponse> {
        override fun onComplete(task: Task<LocationSettingsResponse>) {
            try {
                // Rethrowing the task's exception sends an ApiException into the catch below, so
                // the success path only runs for a task without an exception.
                task.exception?.let { throw it }
                val response = task.result
                val state = response.locationSettingsStates
                // isLocationUsable is read through a nullable state, so a null state falls into
                // the else branch along with false.
                val result = when (state?.isLocationUsable) {
                    true -> ApiResult.Success(Unit)
                    else -> ApiResult.Failure(LocationNotObtainedException())
                }
                continuation.resume(result)
            } catch (e: ApiException) {
                when (e.statusCode) {
                    // Ayarların kullanıcı tarafından çözülmesi gerekiyor
                    6 -> {
                        // For this status the exception is cast to ResolvableApiException and its
                        // resolution is passed to the caller inside ResolveRequiredException.
                        val rae = e as ResolvableApiException
                        continuation.resume(
                            ApiResult.Failure(
                                ResolveRequiredException(rae.resolution)
                            )
                        )
                    }
                    else -> {
                        // Any other status wraps the original ApiException in BaseException.
                        continuation.resume(ApiResult.Failure(BaseException(e)))
                    }
                }
            }
        }
    }

    /**
     * Turns the HMS lastLocation task into one suspend call. The result is null when the task
     * fails, a pair with a null LatLon when HMS has no location, and otherwise the LatLon with its
     * mock flag. Because the wait is cancellable, cancelling the caller ends it, and a later
     * listener resume is ignored.
     */
    object LocationAwaiter {
        // Cihazdaki son konumu al
        suspend fun awaitLastLocation(
            client: FusedLocationProviderClient
        ): Pair<LatLon?, Boolean>? =
            suspendCancellableCoroutine { continuation ->
                client.lastLocation
                    .addOnSuccessListener(LastLocationSuccessListener(continuation))
                    .addOnFailureListener(LastLocationFailureListener(continuation))
            }
    }
}
