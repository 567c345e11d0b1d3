/*
 * Requests a one-time password for the given phone through sendCandidateOtpUseCase.executeApi. The
 * phone is passed as the gsm field, with OTPType.CANDIDATE as the type.
 */
package app.onboarding

import com.lorvonix.domain.model.OTPType
import com.lorvonix.domain.model.parammodel.SendOTPParamModel
import com.lorvonix.domain.model.uimodel.OTPUIModel
import result.ApiResult

class SendOtpRequest(
        private val viewModel: ApplyOnboardingViewModel,
        private val phone: String
) {

    suspend operator fun invoke(): ApiResult<OTPUIModel> {
        return viewModel.sendCandidateOtpUseCase.executeApi(
                param = SendOTPParamModel(
                        gsm = phone,
                        type = OTPType.CANDIDATE
                )
        )
    }
}
