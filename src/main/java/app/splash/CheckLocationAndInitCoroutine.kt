package app.splash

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
