/*
 * A single Function0 whose invoke runs one of five actions chosen by kind, casting receiver to the
 * type that action needs. OverlayPermissionChecker uses kind 0 as a lazy initializer. Kinds 1 to 3
 * start work and return Unit, and any kind other than 0 to 3 runs startJoinCampaign. A receiver of
 * the wrong type for its kind throws ClassCastException.
 */
package app.overlay

import android.app.AppOpsManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.home.viewmodel.HomeViewModel
import app.routeselect.RouteSelectionViewModel
import app.socket.SocketProvider
import campaign.detail.CampaignDetailViewModel
import campaign.detail.startJoinCampaign
import kotlinx.coroutines.launch

class LazyValueFactory(
    private val receiver: Any,
    private val kind: Int
) : Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        // Returns the AppOpsManager from the checker's context.
        0 -> {
            (receiver as OverlayPermissionChecker).context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        }
        1 -> {
            val viewModel = receiver as HomeViewModel
            // launch returns at once, and setEnabled(true) runs later in viewModelScope.
            viewModel.viewModelScope.launch {
                viewModel.enableCommunicationPrefUseCase.setEnabled(true)
            }
            Unit
        }
        2 -> {
            val provider = receiver as SocketProvider
            provider.lazySocket.reset()
            provider.connect()
            Unit
        }
        // Calls createOrUpdateSmartRoute with false.
        3 -> {
            (receiver as RouteSelectionViewModel).createOrUpdateSmartRoute(false)
            Unit
        }
        else -> {
            (receiver as CampaignDetailViewModel).startJoinCampaign()
            Unit
        }
    }
}
