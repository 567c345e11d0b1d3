package app.splash

import com.lorvonix.ui.splash.SplashViewModel
import kotlinx.coroutines.delay

suspend fun SplashViewModel.startLoading() {
    // Loading state becomes true only after a three-second delay.
    delay(3000)
    loadingState.value = true
}
