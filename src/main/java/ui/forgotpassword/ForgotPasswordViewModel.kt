/*
 * Drives the forgot-password screen. phoneField is checked on every edit through
 * ForgotPasswordInputListener, and forgotPassword sends the number to ForgotPasswordUseCase. The
 * timespan of a successful reply is posted as an Event on messageEvent, which the fragment reads
 * through successMessages. Failures are shown with a default error message.
 */
package ui.forgotpassword

import app.extensions.mutableLiveDataOf

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.usecase.forgetpassword.ForgotPasswordUseCase
import events.Event
import app.extensions.execute
import app.extensions.orEmpty
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import ui.input.ResourceBackedField
import app.feedback2.ResourceProvider as AppResourceProvider
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage

class ForgotPasswordViewModel(
    resourceProvider: AppResourceProvider,
    val phoneField: ResourceBackedField,
    private val forgotPasswordUseCase: ForgotPasswordUseCase
) : BaseViewModel2() {

    val resourceProvider: ResourceProvider = resourceProvider

    val messageEvent: MutableLiveData<Event<Int>> = mutableLiveDataOf(null)
    /**
     * Exposes messageEvent to observers typed as LiveData.
     */
    val successMessages: LiveData<Event<Int>> = messageEvent

    val dismissListener = ForgotPasswordDismissListener(this)
    val isLoading = ObservableBoolean(false)

    init {
        // Set in init so that field edits reach this model from construction on.
        phoneField.changeListener = ForgotPasswordInputListener(this)
    }

    fun forgotPassword() {
        // Stops before any request when strict validation fails.
        if (!phoneField.validateStrict()) return
        val phone = phoneField.value.orEmpty()
        execute(
            serviceCall = { forgotPasswordUseCase.executeApi(phone) },
            onSuccess = { messageEvent.postSuccess(it.timespan) },
            onError = { showError(it, resourceProvider, DefaultErrorMessage()) },
        )
    }
}
