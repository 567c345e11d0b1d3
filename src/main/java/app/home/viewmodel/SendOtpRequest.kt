package app.home.viewmodel

import com.lorvonix.domain.model.OTPType
import com.lorvonix.domain.model.parammodel.SendOTPParamModel

/**
 * Issues the PELNELIN OTP send request for [phoneNumber] and returns the API result.
 */
internal class SendOtpRequest(
    private val phoneNumber: String,
    private val viewModel: HomeViewModel,
) {

    /**
     * The OTP type is always PELNELIN; the result goes back to the caller unhandled.
     */
    suspend operator fun invoke() = SendOTPParamModel(
        gsm = phoneNumber,
        type = OTPType.PELNELIN,
    ).let { viewModel.sendOtpUseCase.executeApi(it) }
}
