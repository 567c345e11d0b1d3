/*
 * Drives the code entry screen that resets a password: it gates the submit button, shows a resend
 * countdown and verifies the code. The code input and the password state share one listener, which
 * calls back into updateSubmitEnabled. startTimeSpan disables resend and runs a countdown in
 * viewModelScope that updates the timer text every second, then enables resend again.
 * setActivation sends the identifier, new password and code, and on success shows a dialog that
 * can only be closed with its OK button.
 */
package com.lorvonix.ui.activation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.ActivationParamModel
import com.lorvonix.domain.usecase.forgetpassword.ForgotPasswordUseCase
import com.lorvonix.domain.usecase.verifyforgotpassword.VerifyForgotPasswordUseCase
import fr.ActivationEventHandler
import app.ui.common3.ActivationInputListener
import fr.ActivationSuccessListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import kv.DisplayType
import events.Event
import ms.CodeInput
import ms.PasswordState
import app.dialog.button.DialogButton
import op.DialogButtonAction
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.dialog2.DialogFactory.DialogBuilder
import app.extensions.launchRequest
import app.extensions.mutableLiveData
import extensions.orFalse
import app.resources.ResourceProvider

class ActivationViewModel constructor(
    resourceProvider: ResourceProviderImpl,
    val passwordState: PasswordState,
    val codeInput: CodeInput,
    private val forgotPasswordUseCase: ForgotPasswordUseCase,
    private val verifyForgotPasswordUseCase: VerifyForgotPasswordUseCase,
) : BaseViewModel() {

    private val resourceProvider: ResourceProvider = resourceProvider

    /**
     * Built with this view model so layout events reach its methods.
     */
    val eventHandler: ActivationEventHandler = ActivationEventHandler(this)

    val timerText: MutableLiveData<String> get() = _timerText
    private val _timerText: MutableLiveData<String> = mutableLiveData(null)

    val resendEnabled: MutableLiveData<Boolean> get() = _resendEnabled
    private val _resendEnabled: MutableLiveData<Boolean> = mutableLiveData(false)

    val submitEnabled: MutableLiveData<Boolean> get() = _submitEnabled
    private val _submitEnabled: MutableLiveData<Boolean> = mutableLiveData(false)

    val resultEvents: MutableLiveData<Event<Boolean>> get() = _resultEvent
    private val _resultEvent: MutableLiveData<Event<Boolean>> = mutableLiveData(null)

    init {
        // The password state reuses the code input's listener, so changes to either field reach
        // the same handler.
        codeInput.listener = ActivationInputListener(this)
        passwordState.listener = codeInput.listener
        // Only the password state gets a dialog host.
        passwordState.dialogHost = dialogHost()
    }

    fun updateSubmitEnabled() {
        // The non-short-circuit and checks every input; submit is allowed only when both are
        // complete and resend is not enabled, and a null resend state counts as false.
        val isSubmitEnabled = codeInput.isComplete() and passwordState.isComplete() and
            !_resendEnabled.value.orFalse()
        _submitEnabled.setValue(isSubmitEnabled)
    }

    fun updateTimerText(seconds: Int) {
        // Example: 125 seconds gives 2 minutes and 5 seconds, shown as "02:05".
        val mins = seconds / 60
        val secs = seconds % 60
        _timerText.setValue(String.format("%02d:%02d", mins, secs))
    }

    fun setActivation(identifier: String) {
        // Both validators run even if the first fails, and nothing is sent unless both pass.
        if (codeInput.isValid() and passwordState.isValid()) {
            launchRequest(
                {
                    // The password and code are read when the request runs, not when setActivation
                    // is called.
                    verifyForgotPasswordUseCase.execute(
                        ActivationParamModel(
                            identifier,
                            passwordState.value(),
                            codeInput.value()
                        )
                    )
                },
                {
                    // The success dialog has no close button and ignores outside touches, so OK is
                    // the only way forward; OK goes to ActivationSuccessListener.
                    dialogHost().show(
                        DialogBuilder.Builder().apply {
                            icon = R.drawable.ic_success
                            iconTint = R.color.colorDialogSuccessTint
                            showCloseButton = false
                            dismissOnOutsideTouch = false
                            message(resourceProvider.getString(R.string.reset_password_success))
                            positiveButton = DialogButton(
                                R.string.text_ok,
                                true,
                                DialogButtonAction(ActivationSuccessListener(this@ActivationViewModel))
                            )
                        },
                        false
                    )
                },
                { showError(it, resourceProvider, DisplayType.DIALOG) }
            )
        }
    }

    fun startTimeSpan(seconds: Int) {
        // Zero or negative input falls back to 120 seconds.
        val resendTimeout = if (seconds > 0) seconds else 120
        updateTimerText(resendTimeout)
        // Disabling resend first lets updateSubmitEnabled enable submit while the countdown runs.
        _resendEnabled.setValue(false)
        updateSubmitEnabled()
        // The loop runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            for (second in 0 until resendTimeout) {
                // Shows resendTimeout down to 1, waiting one second after each; for 3 it shows
                // 00:03, 00:02, 00:01 and then ends.
                updateTimerText(resendTimeout - second)
                delay(1000)
            }

            // Once resend is enabled, updateSubmitEnabled turns submit off until a new countdown
            // starts.
            _resendEnabled.setValue(true)
            updateSubmitEnabled()
        }
    }
}
