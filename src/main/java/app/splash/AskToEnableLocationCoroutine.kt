package app.splash

import com.lorvonix.ui.splash.SplashViewModel
import result.handle

suspend fun SplashViewModel.askToEnableLocation() {
    // Success continues via onLocationEnabled; failures go to fragmentErrorHandler.
    locationManager.requestLocationUpdate().handle(
        onSuccess = { onLocationEnabled() },
        onFailure = ::fragmentErrorHandler
    )
}
