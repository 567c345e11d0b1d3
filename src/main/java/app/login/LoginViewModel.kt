/*
 * Drives the login screen: it validates the email and password fields, calls the merge-login use
 * case, and on success chains a session-restore call whose handlers are separate classes that
 * receive this view model. Failures split three ways. A device-change verification asks the user
 * and retries with the same credentials, a detected device change shows an informational dialog,
 * and anything else re-enables the form and shows an error. Observable flags drive the form, and
 * LiveData fields carry session-restore, zenraLix and unhandled-trip results, which handler
 * classes in this package post to.
 */
package app.login

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import candidate.onboarding.CandidateFormState
import app.dialog.DialogModel
import app.dialog2.DialogFactory
import app.extensions.execute
import app.extensions.orEmpty
import app.extensions.toMutableLiveData
import app.preferences.LocalStorage
import app.resources.ResourceProvider
import app.security.EncryptedStore
import com.lorvonix.R
import app.theme.ThemeOperator
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.data.exception.DeviceChangeDetectedException
import com.lorvonix.data.exception.VerifyDeviceChangeException
import com.lorvonix.domain.model.parammodel.LoginParamModel
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import com.lorvonix.domain.usecase.mergeloginusecase.MergeLoginUseCase
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase
import events.Event
import ui.input.ResourceBackedField
import ui.input.ValidatedFieldI

class LoginViewModel(
    val analytics: EventTracker,
    val emailInput: ResourceBackedField,
    val passwordInput: ValidatedFieldI,
    val mergeLoginUseCase: MergeLoginUseCase,
    val tokenMapper: EncryptedStore,
    val options: CandidateFormState,
    val resourceProvider: ResourceProvider,
    val localStorage: LocalStorage,
    val themeOperator: ThemeOperator,
    val sessionRestoreUseCase: SessionRestoreUseCase,
    val unhandledTripUseCase: UnhandledTripUseCase

) : BaseViewModel2() {

    /**
     * Runs before the properties declared below are initialised, since Kotlin initialises in
     * source order. One RestoreSessionCallback instance listens to both fields, and the password
     * field also gets the base class's dialogManager.
     */
    init {
        RestoreSessionCallback(this).also {
            emailInput.changeListener = it
            passwordInput.changeListener = it
            passwordInput.dialogManager = dialogManager
        }
    }

    /**
     * Both flags are cleared when login starts and set back to true only in the generic failure
     * branch.
     */
    val isLoading = ObservableBoolean(true)
    val isInputEnabled = ObservableBoolean(false)
    val rememberMe = ObservableBoolean(true)
    val sessionRestoreState: MutableLiveData<Event<SessionRestoreUIModel?>> =
        null.toMutableLiveData()
    /**
     * Same object as sessionRestoreState under the MutableLiveData type; the rate-trip and unhandled-trip
     * pairs follow the same pattern.
     */
    val sessionRestoreResult: MutableLiveData<Event<SessionRestoreUIModel?>> = sessionRestoreState
    val zenraLixState = null.toMutableLiveData<Event<ZenraLixUIModel?>>()
    val zenraLixResult: MutableLiveData<Event<ZenraLixUIModel?>> = zenraLixState
    val unhandledTripState = null.toMutableLiveData<Event<Pair<Boolean, String?>?>>()
    val unhandledTripResult: MutableLiveData<Event<Pair<Boolean, String?>?>> = unhandledTripState

    override fun getTracker(): EventTracker {
        return analytics
    }

    override fun onExit() {
        // Fills a field only when decrypt2 yields a value, so a missing saved credential leaves
        // that field as it was.
        tokenMapper.decrypt2(localStorage.getSavedEmail())?.also { emailInput.value = it }
        tokenMapper.decrypt2(localStorage.getSavedPassword())?.also { passwordInput.value = it }
    }

    fun onLoginClicked() {
        // Both validations always run because `and` on Booleans does not short-circuit, so the
        // password is checked even when the email fails.
        val emailPassed = emailInput.validateStrict()
        val passwordPassed = passwordInput.validateStrict()
        if (emailPassed and passwordPassed) login(
            email = emailInput.value.orEmpty(),
            password = passwordInput.value.orEmpty(),
            deviceChangeAccepted = false
        )
    }

    fun login(email: String, password: String, deviceChangeAccepted: Boolean?) {
        // The email goes into the phone field, and retries from the device-change dialog read it
        // back from there.
        val model = LoginParamModel(
            phone = email,
            password = password,
            rememberMe = rememberMe.get(),
            isDeviceChangeAccepted = deviceChangeAccepted
        )
        isLoading.set(false)
        isInputEnabled.set(false)
        overlayManager.postDone()
        execute({
            mergeLoginUseCase.execute(model)
        }, {
            overlayManager.postIdle()
            // The session restore starts only after login succeeds, with its coroutine, result
            // handler and error handler each built around this view model.
            execute(
                RestoreSessionCoroutine(this),
                RestoreResultHandler(this),
                RestoreErrorHandler(this)
            )
        }, {
            overlayManager.postIdle()
            // The failure's exception picks the branch. Only the else branch restores isLoading
            // and isInputEnabled, so after either dialog both flags stay false.
            it.exception.let { cause ->
                when (cause) {
                    is VerifyDeviceChangeException -> {
                        // The dialog can't be cancelled or closed by an outside touch, so the user
                        // must pick a button. Both buttons call login again with the same
                        // credentials: accept sends deviceChangeAccepted true and reject sends
                        // false.
                        dialogManager.show(
                            DialogFactory.DialogBuilder().apply {
                                setTitle(cause.title)
                                cancelable = false
                                outsideTouch = false
                                text = cause.description.orEmpty()
                                positiveButton =
                                    DialogModel.DialogFactory.fromTitleResDefault(R.string.accept) {
                                        login(
                                            email = model.phone.orEmpty(),
                                            password = model.password.orEmpty(),
                                            deviceChangeAccepted = true
                                        )
                                    }
                                negativeButton =
                                    DialogModel.DialogFactory.fromTitleResDefault(R.string.reject) {
                                        login(
                                            email = model.phone.orEmpty(),
                                            password = model.password.orEmpty(),
                                            deviceChangeAccepted = false
                                        )
                                    }
                            },
                            false
                        )
                    }

                    is DeviceChangeDetectedException -> {
                        dialogManager.show(
                            builder = DialogFactory.DialogBuilder().apply {
                                setTitle(cause.title)
                                cancelable = false
                                outsideTouch = false
                                text = cause.description.orEmpty()
                                // The single login-titled button has a listener that does nothing,
                                // and its model is marked dismissible.
                                positiveButton = DialogModel(
                                    titleResId = R.string.login,
                                    dismissible = true,
                                    action = DialogModel.DialogFactory.ListenerDialogAction {
                                        Unit
                                    }
                                )
                            },
                            isCancellable = false
                        )
                    }

                    else -> {
                        isLoading.set(true)
                        isInputEnabled.set(true)
                        // Hands the failure to the shared error display with the default message
                        // callback.
                        showError(
                            error = it,
                            resources = resourceProvider,
                            callback = DefaultErrorMessage()
                        )
                    }
                }
            }
        }, showLoading = false)
    }
}
