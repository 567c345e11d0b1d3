/*
 * Answers overlay and location permission questions for a context and keeps track of the overlay
 * grant. overlayGranted is set from canDrawOverlays() at construction and changes only inside the
 * listener built by lazyOverlayCheck. That listener fires onChangeListener and then
 * onPermissionChanged when the grant flips. Registering the listener with AppOpsManager is left to
 * callers through opChangedListener. Below API 23, canDrawOverlays and hasPermission report
 * granted.
 */
package app.overlay

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.overlay.LazyValueFactory as OverlayValueFactory
import java.lang.reflect.Method

class OverlayPermissionChecker(val context: Context) {

    /**
     * Last seen overlay grant, read by canShowOverlay and compared against in the listener.
     */
    var overlayGranted = canDrawOverlays()
    var onChangeListener: (Boolean) -> Unit = {}

    val appOpsManager by lazy {
        context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
    }

    /**
     * Resolves the same service as appOpsManager, through LazyValueFactory kind 0.
     */
    private val overlayValue by lazy(OverlayValueFactory(this, 0))

    /** Set by the screen that shows the overlay dialog; called when a watched change is seen. */
    var onPermissionChanged: () -> Unit = {}

    /**
     * Listener for the overlay app-op, built on first use. Only a change of the granted state is
     * passed on, to [onChangeListener] and [onPermissionChanged].
     */
    val lazyOverlayCheck = lazy {
        // Both callback arguments are ignored. The grant is re-read with canDrawOverlays each
        // time.
        AppOpsManager.OnOpChangedListener { _, _ ->
            val granted = canDrawOverlays()
            if (granted != overlayGranted) {
                overlayGranted = granted
                onChangeListener(granted)
                onPermissionChanged()
            }
        }
    }

    /**
     * The first read builds the listener, and every later read returns that same instance.
     */
    val opChangedListener: AppOpsManager.OnOpChangedListener
        get() = lazyOverlayCheck.value

    fun canDrawOverlays(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return Settings.canDrawOverlays(context)
    }

    @Suppress("DEPRECATION")
    fun isOpAllowed(op: Int): Boolean {
        return try {
            val method: Method = AppOpsManager::class.java.getMethod(
                "checkOpNoThrow",
                Int::class.java, Int::class.java, String::class.java
            )
            // Calls the int-code checkOpNoThrow by reflection with this app's uid and package.
            // Only MODE_ALLOWED counts as allowed.
            val result = method.invoke(appOpsManager, op, android.os.Process.myUid(), context.packageName) as Int
            result == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            // If the lookup or the call throws, the op is treated as allowed.
            true
        }
    }

    fun hasPermission(permission: String): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    fun canShowOverlay(): Boolean {
        // && binds tighter than ||. So only on API 26 exactly does the tracked overlayGranted
        // rescue a false from canDrawOverlays.
        return canDrawOverlays() ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O && overlayGranted
    }

    /**
     * From API 29, background location gives ALWAYS and fine location alone gives WHILE_USING_APP.
     * Below that, fine location gives ALWAYS. Coarse-only access gives NEVER, and NOT_DETERMINED
     * is never returned.
     */
    fun locationPermission(): LocationPermission {
        val permission: LocationPermission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                permission = LocationPermission.ALWAYS
            } else {
                if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permission = LocationPermission.WHILE_USING_APP
                } else {
                    permission = LocationPermission.NEVER
                }
            }
        } else {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permission = LocationPermission.ALWAYS
            } else {
                permission = LocationPermission.NEVER
            }
        }
        return permission
    }
}
