/*
 * Drives the login form. Both fields' listeners call onLoginClick, which validates them and calls
 * login. login disables the button, shows the loader and runs the merge-login use case. On success
 * it chains the session-restore use case and posts that result to sessionRestore. Device-change
 * failures open a dialog and other failures go to the default error handler. The dialog buttons
 * either call login again with allowDeviceChange set to true or reset the form through
 * showLoading.
 */
package com.lorvonix.ui.login.login

import app.analytics.EventTracker
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.dialog.DialogModel.DialogAction
import app.dialog.button.DialogButton
import com.lorvonix.R
import com.lorvonix.data.exception.DeviceChangeDetectedException
import com.lorvonix.data.exception.VerifyDeviceChangeException
import com.lorvonix.domain.model.parammodel.LoginParamModel
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.usecase.mergeloginusecase.MergeLoginUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase
import dialog.DialogModel
import events.Event
import extensions.displayText
import app.extensions.launchRequest
import app.extensions.liveDataOf
import app.extensions.postEvent
import form.EmailField
import form.PasswordField
import mapper.StringMapper
import candidate.onboarding.CandidateFormState as AppOptions
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.preferences.LocalStorage
import app.theme.ThemeOperator
import viewmodel.BaseViewModel
import viewmodel.DefaultErrorHandler

class LoginFragmentViewModel constructor(
    override val analytics: EventTracker,
    emailField: EmailField,
    passwordField: PasswordField,
    private val mergeLoginUseCase: MergeLoginUseCase,
    private val stringMapper: StringMapper,
    private val options: AppOptions,
    resourceProvider: ResourceProviderImpl,
    private val localStorage: LocalStorage,
    private val themeOperator: ThemeOperator,
    private val sessionRestoreUseCase: SessionRestoreUseCase,
    private val unhandledTripUseCase: UnhandledTripUseCase
) : BaseViewModel() {

    val emailField = emailField
    val passwordField = passwordField
    private val resourceProvider: ResourceProvider = resourceProvider
    val isLoginEnabled = ObservableBoolean(true)
    val isLoading = ObservableBoolean(false)
    val isPasswordVisible = ObservableBoolean(true)

    private val mutableSessionRestore: MutableLiveData<Event<SessionRestoreUIModel>> = liveDataOf(null)
    val sessionRestore: MutableLiveData<Event<SessionRestoreUIModel>> = mutableSessionRestore

    private val mutableZenraLix: MutableLiveData<Event<ZenraLixUIModel>> = liveDataOf(null)
    val zenraLix: MutableLiveData<Event<ZenraLixUIModel>> = mutableZenraLix

    private val mutableLoginSuccess: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val loginSuccess: MutableLiveData<Event<Boolean>> = mutableLoginSuccess

    init {
        // Both fields share one listener, so whichever field fires it runs the same validation and
        // login path.
        emailField.listener = { onLoginClick() }
        passwordField.listener = emailField.listener
        passwordField.observable = dialogHost()
    }

    /**
     * Each stored value goes through stringMapper first and is written to its field only when the
     * mapped result is non-null.
     */
    override fun restoreCredentials() {
        val savedEmail = localStorage.savedEmail()
        stringMapper.map(savedEmail)?.let {
            emailField.setValue(it)
        }
        stringMapper.map(localStorage.savedPassword())?.let {
            passwordField.setValue(it)
        }
    }

    /**
     * Used after a failed or dismissed attempt: it sets isLoginEnabled back to true so login can
     * be pressed again, and sets isLoading to true.
     */
    fun showLoading() {
        isLoginEnabled.set(true)
        isLoading.set(true)
    }

    fun login(email: String, password: String, allowDeviceChange: Boolean?) {
        // allowDeviceChange is false for a normal click and true on a retry from the device-change
        // dialog; the model also carries the current isPasswordVisible value.
        val model = LoginParamModel(email, password, isPasswordVisible.get(), allowDeviceChange)
        // The button stays disabled while the request runs, and the loader shown here is hidden in
        // both the success and the failure branch.
        isLoginEnabled.set(false)
        isLoading.set(false)
        loader().show()
        launchRequest(
            {
                mergeLoginUseCase.execute(model)
            },
            {
                loader().hide()
                // Session restore runs only after merge login succeeds because it is nested in
                // that success callback; if it fails, the form is reset through showLoading and
                // the default error handler is used.
                launchRequest(
                    { sessionRestoreUseCase.execute(Unit) },
                    { restoreModel -> mutableSessionRestore.postEvent(restoreModel) },
                    { failure ->
                        showLoading()
                        handleError(failure, resourceProvider, DefaultErrorHandler)
                    }
                )
            },
            { failure ->
                loader().hide()
                val exception = failure.exception
                // The two device-change exception types each get a dialog instead of the generic
                // handler; any other exception falls through to the last branch.
                if (exception is VerifyDeviceChangeException) {
                    val description = exception.description
                    val title = displayText(exception.errorTitle())
                    val host = dialogHost()
                    val builder = DialogModel.Builder()
                    builder.message = description
                    builder.isCancelable = false
                    builder.isCanceledOnTouchOutside = false
                    builder.title = title
                    // Continue retries with the current field text and allowDeviceChange = true,
                    // so the second pass through login permits the device change; Dismiss only
                    // resets the form.
                    builder.positiveButton = DialogButton(R.string.text_continue, true, DialogAction {
                        login(emailField.text(), passwordField.text(), true)
                    })
                    builder.negativeButton = DialogButton(R.string.text_dismiss, true, DialogAction {
                        showLoading()
                    })
                    host.show(builder, false)
                } else if (exception is DeviceChangeDetectedException) {
                    val description = exception.description
                    val title = displayText(exception.errorTitle())
                    val host = dialogHost()
                    val builder = DialogModel.Builder()
                    builder.message = description
                    builder.isCancelable = false
                    builder.isCanceledOnTouchOutside = false
                    builder.title = title
                    builder.positiveButton = DialogButton(R.string.text_ok, true, DialogAction {
                        showLoading()
                    })
                    host.show(builder, false)
                } else {
                    showLoading()
                    handleError(failure, resourceProvider, DefaultErrorHandler)
                }
            },
            isSilent = false
        )
    }

    fun onLoginClick() {
        val isEmailValid = emailField.isValid()
        val isPasswordValid = passwordField.isValid()
        // The non-short-circuit and calls isValid on both fields even when the email is invalid;
        // login starts only when both checks pass.
        if (isEmailValid and isPasswordValid) {
            login(emailField.text(), passwordField.text(), allowDeviceChange = false)
        }
    }
}
