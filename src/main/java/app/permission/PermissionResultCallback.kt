package app.permission

import androidx.activity.result.ActivityResultCallback
import com.lorvonix.ui.trip.TripActivity

/**
 * Answer to the call permission request of the trip screen: once granted, the rider's number is
 * loaded again so that the call goes through; a refusal places no call.
 */
class PermissionResultCallback(private val activity: TripActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) {
            activity.viewModel.loadCallNumber()
        }
    }
}
