/*
 * Drives a forgot-password form: sendResetEmail checks the Form and, when it is valid, launches a
 * reset-email request with the form's value. Success and failure go to separate handler objects.
 * Those handlers, the form listener and the callbacks are each given this view model.
 */
package com.lorvonix.ui.forgotpassword

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import viewmodel.BaseViewModel
import com.lorvonix.domain.usecase.forgetpassword.ForgotPasswordUseCase
import events.Event
import extensions.launch
import app.extensions.mutableLiveData
import form.Form
import passwordreset.ForgotPasswordCallbacks
import passwordreset.ForgotPasswordFormListener
import passwordreset.ResetEmailError
import passwordreset.ResetEmailRequest
import passwordreset.ResetEmailSuccess
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider

class ForgotPasswordViewModel(
    resourceProvider: ResourceProviderImpl,
    val form: Form,
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : BaseViewModel(), ResourceProvider by resourceProvider {

    /**
     * Each Int outcome is wrapped in Event; it holds null until mutableResult is set.
     */
    private val mutableResult = mutableLiveData<Event<Int>>(null)
    val result: LiveData<Event<Int>> = mutableResult

    val callbacks: ForgotPasswordCallbacks = ForgotPasswordCallbacks(this)
    val observableLoading = ObservableBoolean(false)

    init {
        // Set in init, so the form reports to this view model from construction on.
        form.listener = ForgotPasswordFormListener(this)
    }

    fun sendResetEmail() {
        // An invalid form sends no request and leaves result and observableLoading as they were.
        if (form.isValid()) {
            form.value().let { email ->
                launch(
                    block = ResetEmailRequest(this, email, null),
                    onSuccess = ResetEmailSuccess(this, null),
                    onError = ResetEmailError(this, null),
                )
            }
        }
    }
}
