/*
 * Logs a DeleteAccount analytics event, calls the logout API, and then signals the fragment to
 * open the login screen.
 */
package legalinfo

import app.extensions.postSuccess

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun LegalInfoViewModel.runLogout() {
    viewModelScope.launch {
        val attributes = mutableMapOf<String, String>()
        // driver_id is added only when the profile, the driver and the id are all non-null;
        // otherwise the event is logged with an empty map.
        sessionManager.profile?.driver?.id?.let { attributes["driver_id"] = it }
        analytics.logEvent("DeleteAccount", attributes)
        logoutUseCase.executeApi(Unit)
        overlayManager.postIdle()
        // This is posted only after executeApi returns, so navigation to login waits for the call
        // to finish.
        _logoutEvent.postSuccess(true)
    }
}
