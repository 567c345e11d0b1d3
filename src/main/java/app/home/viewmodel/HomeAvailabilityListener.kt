/*
 * Bridges the home availability switch to the view model, passing the switch's callback along.
 * Each toggle event ends in acceptOfferAvailable, acceptOfferBusy, a request for the overlay
 * permission page, or nothing. The initial toggle calls the view model only when the switch state
 * disagrees with whether a trip is active. Manual toggles do nothing in an unauthenticated
 * session, and turning on also needs overlay permission.
 */
package app.home.viewmodel

import app.extensions.postEvent
import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch
import bonus.flags.BonusFlagSource

class HomeAvailabilityListener(private val viewModel: HomeViewModel) : HomeAvailabilitySwitch.ToggleListener {

    override fun onInitialToggle(
        view: HomeAvailabilitySwitch,
        enabled: Boolean,
        callback: () -> Unit
    ) {
        val status = viewModel.tripManager.hasActiveTrip()
        // Matching states need no request, so the callback runs at once; for example, enabled true
        // with an active trip.
        if (enabled == status) {
            callback()
        } else {
            if (enabled) {
                viewModel.acceptOfferAvailable(source = BonusFlagSource.SYSTEM, callback = callback)
            } else
                viewModel.acceptOfferBusy(source = BonusFlagSource.SYSTEM, callback = callback)
        }
    }

    override fun onToggleOn(
        view: HomeAvailabilitySwitch,
        isChecked: Boolean,
        callback: () -> Unit
    ) {
        viewModel.run {
            if (!sessionManager.isAuthenticated()) {
                return
            }

            if (overlayPermissionChecker.canShowOverlay()) {
                val overlayPermissions = intArrayOf(10021, 10020)
                var showOverlayPermissionPage = true
                overlayPermissions.forEach {
                    // Stays true only if every op in the array is allowed; a single refusal falls
                    // through to the permission page.
                    showOverlayPermissionPage = showOverlayPermissionPage && overlayPermissionChecker.isOpAllowed(it)
                }
                if (showOverlayPermissionPage) {
                    viewModel.acceptOfferAvailable(source = if (isChecked) BonusFlagSource.USER else BonusFlagSource.SYSTEM, callback)
                    return
                }
            }
            _showOverlayPermission.postEvent(true)
        }
    }

    override fun onToggleOff(
        view: HomeAvailabilitySwitch,
        isChecked: Boolean,
        callback: () -> Unit
    ) {
        viewModel.run {
            if (!sessionManager.isAuthenticated()) {
                return
            }

            acceptOfferBusy(source = if (isChecked) BonusFlagSource.USER else BonusFlagSource.SYSTEM, callback)
        }
    }
}
