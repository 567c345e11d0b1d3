package app.overlay

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultCallback

/**
 * Hands the answer to the splash's location request (several permissions at once) to [callback] as
 * the LocationPermission it gives, read as OverlayPermissionChecker.locationPermission reads them.
 * [type] 0 is that request, the only one made through this adapter.
 */
class CallbackAdapter(
    private val callback: (LocationPermission) -> Any?,
    @Suppress("UNUSED_PARAMETER") type: Int
) : ActivityResultCallback<@JvmSuppressWildcards Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        val fine = result[Manifest.permission.ACCESS_FINE_LOCATION] == true
        callback(
            when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> if (fine) LocationPermission.ALWAYS else LocationPermission.NEVER
                result[Manifest.permission.ACCESS_BACKGROUND_LOCATION] == true -> LocationPermission.ALWAYS
                fine -> LocationPermission.WHILE_USING_APP
                else -> LocationPermission.NEVER
            }
        )
    }
}
