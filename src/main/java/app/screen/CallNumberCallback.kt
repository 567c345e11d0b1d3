package app.screen

import android.content.Intent
import android.net.Uri
import com.lorvonix.ui.trip.TripActivity

/**
 * Calls the posted number from the trip screen. With the call permission granted the call starts
 * at once; without it only the permission is requested, and its answer comes back through
 * PermissionResultCallback. The type tells which host built it.
 */
class CallNumberCallback(private val activity: TripActivity, private val type: Int) : (String) -> Unit {
    override fun invoke(phone: String) {
        if (activity.overlayPermissionChecker.hasPermission("android.permission.CALL_PHONE")) {
            activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
        } else {
            activity.requestCallPermission()
        }
    }
}
