package app.splash

import com.lorvonix.ui.splash.SplashViewModel
suspend fun SplashViewModel.observeNetworkStatusChange() {
    networkStatusProvider.get().collect {
        // Skips every update once checkLocationAndInit has set networkCheckSkipped.
        if (networkCheckSkipped) return@collect
        if (it) {
            dialogManager.dismiss("NETWORK_DISABLED_ALERT_TAG")
            onNetworkDisabled()
        }
    }
}
