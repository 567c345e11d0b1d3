/*
 * Sends the user's available status through the use case and shows the result as a message.
 * Success shows a fixed string; failure shows the error's own message, or a generic error text
 * when that is null.
 */
package app.widget.availability

import bonus.flags.BonusFlagSource
import result.ApiResult
import com.lorvonix.widget.availability.AvailabilityWidget

//region SEND AVAILABLE
internal suspend fun AvailabilityWidget.sendAvailable() {
    val message =
        when (val response = mergeAvailableUseCase.executeApi(BonusFlagSource.USER)) {
            is ApiResult.Success -> resources.getString(com.lorvonix.R.string.widget_availability_status_available_success)
            is ApiResult.Failure -> {
                (response.error.message
                    ?: resources.getString(com.lorvonix.R.string.common_error))
            }
        }
    toastProvider.showMessage(1, message)
}
