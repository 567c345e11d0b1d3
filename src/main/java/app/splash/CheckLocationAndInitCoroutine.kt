package app.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.lorvonix.ui.splash.SplashViewModel
import com.lorvonix.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SplashViewModel.checkLocationAndInit() {
    viewModelScope.launch {
        // The second value of the pair tells whether the location is mocked
        locationManager.fetchLastLocation().let {
            // A mocked location shows an alert whose accept action reruns this whole check.
            if (it.second) {
                showMockLocationAlert(
                    titleText = resourceProvider.getString(R.string.error_allow_mock_location),
                    message = resourceProvider.getString(R.string.error_find_location),
                    actionDismissListener = { checkLocationAndInit() }
                )
            } else {
                // Set before init so observeNetworkStatusChange ignores later network updates.
                networkCheckSkipped = true
                viewModelScope.launch { init(false) }
            }
        }
    }
}

/**
 * The task the splash view model launches while location is on (checkLocationAndInit). [completion]
 * is the continuation slot of the caller's form (none: the task is launched on its own).
 */
class CheckLocationAndInitCoroutine(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.checkLocationAndInit()
}
