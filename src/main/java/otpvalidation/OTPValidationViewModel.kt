/*
 * Holds the OTP screen's state: a countdown shown as mm:ss text, a flag that flips once the
 * countdown ends, and a one-shot result event. startTimeSpan runs the countdown in viewModelScope.
 * resendOTP calls the send use case and restarts the countdown with the timespan it returns.
 * validateOtp checks the code locally before calling the verify use case and posting the result.
 * Errors from either call go to showError with a default message.
 */
package otpvalidation

import app.extensions.mutableLiveDataOf

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.extensions.execute
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import com.lorvonix.R
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import app.viewmodel2.InvalidOtpMessage
import callback.Action
import com.lorvonix.domain.model.OTPType
import com.lorvonix.domain.model.parammodel.SendOTPParamModel
import com.lorvonix.domain.model.parammodel.VerifyOTPParamModel
import com.lorvonix.domain.usecase.sendotp.mergesendusecase.MergeSendOTPUseCase
import com.lorvonix.domain.usecase.verifyotp.mergeverifyusecase.MergeVerifyOTPUseCase
import events.Event
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OTPValidationViewModel @Inject constructor(
    val resourceProvider: ResourceProvider,
    private val verifyOtpUseCase: MergeVerifyOTPUseCase,
    private val sendOtpUseCase: MergeSendOTPUseCase
) : BaseViewModel2() {

    val timerText = mutableLiveDataOf<String?>(null)

    private var timerJob: Job? = null

    /** The names the OTP form binding reads: the countdown text, the resend title flag, the strings. */
    @JvmField val messageText = timerText
    @JvmField val resources: ResourceProvider = resourceProvider

    /**
     * Starts false and turns true only when a countdown finishes; isLoadingState and titleVisible
     * refer to this same LiveData object.
     */
    val isLoading = mutableLiveDataOf(false)
    val isLoadingState = isLoading
    @JvmField val titleVisible = isLoading
    private val resultEvent = mutableLiveDataOf<Event<Boolean>?>(null)
    val resultState = resultEvent

    /**
     * Splits the seconds into whole minutes and the remainder, so 75 becomes "01:15" and 180
     * becomes "03:00".
     */
    private fun updateTimerText(seconds: Int) {
        val minute = seconds.div(60)
        val second = seconds.rem(60)
        timerText.value = String.format("%02d:%02d", minute, second)
    }

    /**
     * A timespan of zero or less falls back to 180 seconds. The previous job is cancelled first so
     * two countdowns never write timerText at once. The loop shows n, n-1, and so on down to 1, a
     * second apart, and then sets isLoading to true.
     */
    fun startTimeSpan(timespan: Int) {
        val otpTimerMin = timespan.takeIf { it > 0 } ?: 180
        updateTimerText(otpTimerMin)
        isLoading.value = false
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            repeat(otpTimerMin) {
                updateTimerText(otpTimerMin - it)
                delay(1000L)
            }
            isLoading.value = true
        }
    }

    fun resendOTP(phoneNumber: String, otpType: OTPType) {
        val paramModel = SendOTPParamModel(phoneNumber, otpType)
        execute(
            { sendOtpUseCase(paramModel) },
            { startTimeSpan(it.timespan) },
            { showError(it, resourceProvider, DefaultErrorMessage()) }
        )
    }

    fun validateOtp(phoneNumber: String, otpType: OTPType, code: String) {
        // Only non-empty, digits-only codes are sent for verification
        if (code.isEmpty() || !TextUtils.isDigitsOnly(code)) {
            showErrorMessage(resourceProvider.getString(R.string.otp_invalid_code), InvalidOtpMessage())
            return
        }
        val paramModel = VerifyOTPParamModel(phoneNumber, code, otpType)
        execute(
            { verifyOtpUseCase(paramModel) },
            { resultEvent.value = Event(true) },
            { showError(it, resourceProvider, DefaultErrorMessage()) }
        )
    }

    @JvmField val timerCallback: OtpTimerListener = object : OtpTimerListener {
        override fun run() { resetState() }
    }
}
