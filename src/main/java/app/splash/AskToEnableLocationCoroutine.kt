package app.splash

import result.handle

suspend fun SplashViewModel.askToEnableLocation() {
    // Success continues via onLocationEnabled; failures go to fragmentErrorHandler.
    locationManager.requestLocationUpdate().handle(
        onSuccess = { onLocationEnabled() },
        onFailure = ::fragmentErrorHandler
    )
}
