/*
 * Checks the current trip through the unhandled-trip use case and turns the outcome into
 * view-model state or an alert; restore calls it when no active trip is found.
 */
package app.splash

import com.lorvonix.ui.splash.SplashViewModel
import com.lorvonix.R
import app.extensions.execute
import app.extensions.postSuccess
import com.lorvonix.domain.exception.TripIsCancelledException
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel

fun SplashViewModel.checkUnhandledTrip() {
    // A cancelled trip shows its own message, or the stock cancelled-trip text when that is null;
    // any other error only flags an unhandled error.
    execute(
        { unhandledTripUseCase.value.checkCurrentTrip() },
        onSuccess = { zenraLixLiveData.postSuccess(data = it as ZenraLixUIModel) },
        onError = {
            when (val exception = it.exception) {
                is TripIsCancelledException -> showAlert(
                    message = exception.message
                        ?: resourceProvider.getString(R.string.cancelled_trip_info_message),
                    cancelable = true,
                    acceptFunction = { finish() }
                )
                else -> unhandledErrorLiveData.postSuccess(data = true)
            }
        }
    )
}
