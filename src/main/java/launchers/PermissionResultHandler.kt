package launchers

import androidx.activity.result.ActivityResultCallback
import com.lorvonix.ui.splash.SplashActivity

/**
 * Result of the notification permission request on the splash. Notifications are optional, so
 * startup goes on whether or not the permission was granted.
 */
class PermissionResultHandler(private val activity: SplashActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        activity.viewModel.continueStartup()
    }
}
