/*
 * Backs the activation step of a password reset. Two input fields report changes through one
 * listener, and every change recomputes whether submit is enabled from both fields' validity and
 * the resend flag. A coroutine countdown publishes mm:ss text each second and, when it ends, sets
 * canResend, which turns submit off until startTimeSpan runs again. Submitting strictly validates
 * both fields and sends the verification request. A success shows a non-cancelable confirmation
 * dialog, and failures go through showError.
 */
package app.ui.common3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.domain.model.parammodel.ActivationParamModel
import com.lorvonix.domain.usecase.forgetpassword.ForgotPasswordUseCase
import com.lorvonix.domain.usecase.verifyforgotpassword.VerifyForgotPasswordUseCase
import app.dialog.DialogModel
import events.Event
import handlers.ResendTimerHandler
import app.extensions.execute
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.toMutableLiveData
import com.lorvonix.R
import ui.input.FormField as CodeInputField
import ui.input.ValidatedField as PhoneInputField
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.manager.ThunkInvoker
import app.dialog2.DialogFactory
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage

class ActivationViewModel @Inject constructor(
    resourceProvider: ResourceProviderImpl,
    val phoneInput: PhoneInputField,
    val codeInput: CodeInputField,
    val forgotPasswordUseCase: ForgotPasswordUseCase,
    val verifyForgotPasswordUseCase: VerifyForgotPasswordUseCase,
) : BaseViewModel2() {

    /**
     * Public and typed as the interface so that ForgotPasswordErrorCoroutine can pass it to
     * showError.
     */
    val resourceProvider: ResourceProvider = resourceProvider

    private val resendTimerHandler = ResendTimerHandler(this, 3)

    val timerText = null.toMutableLiveData<String?>()
    val canResend = false.toMutableLiveData()
    /**
     * Each ...LiveData property refers to the same object as the field above it, not a separate
     * instance.
     */
    val canResendLiveData: MutableLiveData<Boolean> = canResend

    val isSubmitEnabled = false.toMutableLiveData()
    val isSubmitEnabledLiveData: MutableLiveData<Boolean> = isSubmitEnabled

    val loadingEvent = null.toMutableLiveData<Event<Boolean>>()
    val loadingEventLiveData: MutableLiveData<Event<Boolean>> = loadingEvent

    init {
        // One listener serves both fields, so editing either one recomputes the submit state.
        val inputListener = ActivationInputListener(this)
        codeInput.changeListener = inputListener
        phoneInput.changeListener = inputListener
        phoneInput.dialogManager = dialogManager
    }

    fun updateSubmitState() {
        // Infix and does not short-circuit, so both fields are validated on every change; submit
        // stays off once canResend is true.
        isSubmitEnabledLiveData.value = codeInput.validate() and phoneInput.validate() and !canResendLiveData.value.isTrue()
    }

    fun updateTimerText(seconds: Int) {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        // For example, 125 seconds gives 02:05.
        val timerText = String.format("%02d:%02d", minutes, remainingSeconds)
        timerText.also { this.timerText.value = it }
    }

    /**
     * The argument is the phone number the code was sent to; the password field's value goes out
     * as the new password and the code field's value as activationCode.
     */
    fun setActivation(activationCode: String) {
        // Both strict checks always run, and if either one fails nothing is sent.
        if (!(codeInput.validateStrict() and phoneInput.validateStrict())) return

        execute(serviceCall = {
            verifyForgotPasswordUseCase.executeApi(
                param = ActivationParamModel(
                    phone = activationCode,
                    password = phoneInput.value.orEmpty(),
                    activationCode = codeInput.value.orEmpty()
                )
            )
        }, onSuccess = {
            dialogManager.show(
                DialogFactory.DialogBuilder().apply {
                    iconRes = R.drawable.ic_info
                    tintRes = R.color.icon_general
                    cancelable = false
                    outsideTouch = false
                    title = resourceProvider.getString(R.string.forgot_password_success)
                    // The OK button dismisses the dialog and invokes ThunkInvoker with this view
                    // model.
                    positiveButton = DialogModel(
                        titleResId = R.string.popup_ok,
                        dismissible = true,
                        action = DialogModel.ClickAction.Invoke(ThunkInvoker(this@ActivationViewModel, 1))
                    )
                },
                false,
            )
        }, onError = { failure ->
            showError(failure, resourceProvider, DefaultErrorMessage())
        })
    }

    private var timerJob: Job? = null

    /**
     * Each call replaces the running countdown with a new one.
     */
    fun startTimeSpan(timeSpanFromResponse: Int) {
        // Falls back to 120 seconds when no positive time span is given
        val timeSpanCount = timeSpanFromResponse.takeUnless { it <= 0 } ?: 120
        updateTimerText(timeSpanCount)
        // Resetting canResend before updateSubmitState lets submit be re-enabled while the new
        // countdown runs.
        canResend.value = false

        updateSubmitState()
        // Without this cancel, two loops would write timerText and flip canResend independently.
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Counts down once per second, then allows resending
            for (i in 0..<timeSpanCount) {
                // For 90 seconds the text goes from 01:30 down to 00:01; this loop never shows
                // 00:00.
                updateTimerText(timeSpanCount - i)
                delay(1000)
            }
            canResend.value = true
            updateSubmitState()
        }
    }

}
