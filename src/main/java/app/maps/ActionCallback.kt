package app.maps

import app.campaigns.CampaignsViewModel
import app.viewmodel2.BaseViewModel2
import callback.Action

/**
 * Callback that resets the state of the target view model.
 */
class ActionCallback(
    val target: BaseViewModel2,
    val targetType: Int // 0 = MapViewModel, otherwise CampaignsViewModel
) : Action {
    override fun run() {
        when (targetType) {
            // A value of 0 requires a MapViewModel target, and any other value a
            // CampaignsViewModel; a mismatch throws ClassCastException.
            0 -> (target as MapViewModel).resetState()
            else -> (target as CampaignsViewModel).resetState()
        }
    }
}
