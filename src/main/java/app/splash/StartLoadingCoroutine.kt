package app.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.lorvonix.ui.splash.SplashViewModel
import kotlinx.coroutines.delay

suspend fun SplashViewModel.startLoading() {
    // Loading state becomes true only after a three-second delay.
    delay(3000)
    loadingState.value = true
}

/**
 * The startup task the splash view model launches once, when it is created (startLoading).
 * [completion] is the continuation slot of the caller's form (none: the task is launched on its
 * own).
 */
class StartLoadingCoroutine(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.startLoading()
}
