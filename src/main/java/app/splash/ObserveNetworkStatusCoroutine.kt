package app.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/**
 * The task the splash view model launches while there is no network (observeNetworkStatusChange).
 * [completion] is the continuation slot of the caller's form (none: the task is launched on its
 * own).
 */
class ObserveNetworkStatusCoroutine(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.observeNetworkStatusChange()
}
