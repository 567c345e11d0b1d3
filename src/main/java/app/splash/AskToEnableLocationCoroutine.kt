package app.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.lorvonix.ui.splash.SplashViewModel
import result.handle

suspend fun SplashViewModel.askToEnableLocation() {
    // Success continues via onLocationEnabled; failures go to fragmentErrorHandler.
    locationManager.requestLocationUpdate().handle(
        onSuccess = { onLocationEnabled() },
        onFailure = ::fragmentErrorHandler
    )
}

/**
 * The task the splash view model launches while location is off (askToEnableLocation). [completion]
 * is the continuation slot of the caller's form (none: the task is launched on its own).
 */
class AskToEnableLocationCoroutine(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.askToEnableLocation()
}
