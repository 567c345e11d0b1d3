package app.home.viewmodel

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.OTPUIModel

/**
 * Posts the timespan of [item] to `otpTimespanMutable` via `postSuccess()`.
 */
internal class SendOtpResultHandler(
    private val item: OTPUIModel,
    private val viewModel: HomeViewModel,
) {

    suspend operator fun invoke() {
        // Only the OTP timespan is kept, wrapped as a success by postSuccess.
        viewModel.otpTimespanMutable.postSuccess(item.timespan)
    }
}
