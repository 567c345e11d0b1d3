/*
 * Posts the timespan from a successful OTP response to the view model's OTP timer stream.
 */
package app.onboarding

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.OTPUIModel

class SendOtpSuccess(
        private val viewModel: ApplyOnboardingViewModel
) {

    operator fun invoke(value: OTPUIModel) {
        viewModel.otpTimerLiveData.postSuccess(value.timespan)
    }
}
