/*
 * Runs the resend countdown for OTP validation. startTimeSpan launches a coroutine in
 * viewModelScope that writes the remaining time into timerText once per second, formatted as mm:ss
 * by updateTimerText. It keeps resendEnabled false until the count runs out, then sets it to true.
 * The coroutine stops early if the ViewModel's scope is cancelled.
 */
package com.lorvonix.ui.validation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.usecase.sendotp.mergesendusecase.MergeSendOTPUseCase
import com.lorvonix.domain.usecase.verifyotp.mergeverifyusecase.MergeVerifyOTPUseCase
import jv.OTPValidationEventHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider
import rm.LiveDataExtensions

class OTPValidationViewModel(
    private val resourceProvider: ResourceProvider,
    private val verifyOTPUseCase: MergeVerifyOTPUseCase,
    private val sendOTPUseCase: MergeSendOTPUseCase
) : BaseViewModel() {
    private val _timerText = LiveDataExtensions.mutableLiveDataOf<String?>(null)
    val timerText: MutableLiveData<String?> get() = _timerText
    private val _resendEnabled = LiveDataExtensions.mutableLiveDataOf<Boolean?>(false)
    val resendEnabled: MutableLiveData<Boolean?> = _resendEnabled
    private val _validationEvent = LiveDataExtensions.mutableLiveDataOf<Event<Boolean>?>(null)
    val validationEvent: MutableLiveData<Event<Boolean>?> = _validationEvent
    val eventHandler: OTPValidationEventHandler = OTPValidationEventHandler(this)

    /**
     * Splits seconds into whole minutes and the remainder, so 125 becomes "02:05"; minutes are not
     * capped, so 6000 shows "100:00".
     */
    fun updateTimerText(timeLeft: Int) {
        val minutes = timeLeft / 60
        val seconds = timeLeft % 60
        _timerText.value = "%02d:%02d".format(minutes, seconds)
    }

    fun startTimeSpan(second: Int) {
        var startSecond = second
        // Zero or negative input falls back to 180 seconds.
        if (startSecond <= 0) {
            startSecond = 3 * 60
        }
        // Sets the full time right away, before the coroutine's first tick.
        updateTimerText(startSecond)
        _resendEnabled.value = false
        viewModelScope.launch {
            // index runs from 0 to startSecond-1, so the display goes from startSecond down to 1
            // (180 shows "03:00" … "00:01"); the loop never sets "00:00".
            repeat(startSecond) { index ->
                updateTimerText(startSecond - index)
                delay(1000)
            }
            // Reached only after every delay has completed, so resend stays off if the scope is
            // cancelled first.
            _resendEnabled.value = true
        }
    }
}
