package app.splash

import app.extensions.executeWithDefaults
import app.extensions.postSuccess
import com.lorvonix.domain.exception.TripIsCancelledException

fun SplashViewModel.checkUnhandledTrip() {
    // A cancelled trip shows a cancelable alert, preferring the exception's message, and finishes
    // on accept; other failures post to unhandledErrorLiveData.
    executeWithDefaults(
        { unhandledTripUseCase.value.fetchUnhandledTrip() },
        onSuccess = { postSuccess(liveData = zenraLixLiveData, data = it) },
        onFailure = {
            when (val exception = it.exception) {
                is TripIsCancelledException -> showAlert(
                    message = exception.message
                        ?: resourceProvider.getString(R.string.cancelled_trip_info_message),
                    cancelable = true,
                    acceptFunction = { finish() }
                )
                else -> postSuccess(liveData = unhandledErrorLiveData, data = true)
            }
        }
    )
}
