package app.splash

import kotlinx.coroutines.delay

suspend fun SplashViewModel.startLoading() {
    // Loading state becomes true only after a three-second delay.
    delay(3000)
    loadingState.value = true
}
