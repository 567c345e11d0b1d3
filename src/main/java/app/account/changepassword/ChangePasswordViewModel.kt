/*
 * Drives the change-password form from its two input fields to the server call and on to a success
 * dialog. Each field change revalidates both fields and toggles the submit state. Submitting
 * validates both fields strictly and rejects a new password equal to the current one. Otherwise it
 * sends both passwords hashed through the use case. On success it disconnects every socket and
 * shows a blocking dialog whose button resets the state. Screen tracking start and stop come from
 * the lifecycle callbacks.
 */
package app.account.changepassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import app.extensions.execute
import app.extensions.md5Hash
import app.extensions.orEmpty
import app.extensions.toMutableLiveData
import app.viewmodel2.DefaultErrorMessage
import app.resources.ResourceProvider
import app.socket.SocketList
import app.dialog.DialogModel
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.data.grpc.ValidationException
import com.lorvonix.domain.model.parammodel.ChangePasswordParamModel
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.changepassword.ChangePasswordUseCase
import ui.input.ValidatedField as NewPasswordInputField
import ui.input.ValidatedInputField as PasswordInputField
import app.dialog2.DialogFactory.DialogBuilder
import result.ApiResult
import app.analytics.EventTracker as Tracker
import ui.input.FormField.ChangeListener

class ChangePasswordViewModel(
    @JvmField val currentPassword: PasswordInputField,
    @JvmField val newPassword: NewPasswordInputField,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val socketAuthenticator: SocketList,
    @JvmField val resourceProvider: ResourceProvider,
    private val analytics: Tracker,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Submit starts disabled. Both public LiveData fields below expose this same source.
     */
    private val submitEnabledState = false.toMutableLiveData()
    @JvmField val submitEnabledLiveData: LiveData<Boolean> = submitEnabledState
    @JvmField val submitEnabled: LiveData<Boolean> = submitEnabledState

    /**
     * Run by the success dialog's button; resetting the state is what ends the flow after a
     * password change.
     */
    @JvmField val validationCallback = callback.Action {
        resetState()
    }

    init {
        // Because of && short-circuiting, the new password is not validated while the current one
        // is invalid.
        currentPassword.changeListener = ChangeListener {
            submitEnabledState.value = currentPassword.validate() && newPassword.validate()
        }
        // Both fields share one listener, so a change in either revalidates both.
        newPassword.changeListener = currentPassword.changeListener

        // Both fields share the view model's dialog manager, so their messages appear through the
        // same attached activity.
        currentPassword.dialogManager = dialogManager
        newPassword.dialogManager = dialogManager
    }

    /**
     * Paired with onStop, which sends viewStopped with identical attributes.
     */
    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                ChangePasswordViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.n_cc_screen_change_password_account)
            )
        )
    }

    fun changePassword() {
        analytics.logEvent("ChangePassword", emptyMap())
        // Strict validation is separate from the lenient check the change listener uses to enable
        // the button.
        val validated = currentPassword.validateStrict() && newPassword.validateStrict()

        var canPost = validated

        // Compared as plain text before hashing, with null treated as empty: "abc123" in both
        // fields shows the same-password error and sends no request.
        if (validated && currentPassword.value.orEmpty() == newPassword.value.orEmpty()) {
            canPost = false
            resourceProvider.getString(R.string.o_myAccount_same_as_old_password).also {
                showError(
                    ApiResult.Failure(ValidationException(it)),
                    resourceProvider,
                    DefaultErrorMessage()
                )
            }
        }

        if (canPost) {
            execute(
                {
                    // Each password is MD5-hashed before being sent, so the server receives
                    // digests rather than the typed text.
                    val model = ChangePasswordParamModel(
                        currentPassword.value.orEmpty().md5Hash(),
                        newPassword.value.orEmpty().md5Hash()
                    )
                    BaseApiUseCase.executeApi(changePasswordUseCase, model)
                },
                onSuccess = {
                    // Disconnect All Sockets
                    for (s in socketAuthenticator.sockets) {
                        // The completion callback is empty, so the dialog is shown without waiting
                        // for the sockets to close.
                        s.disconnectThen {
                        }
                    }

                    dialogManager.show(
                        DialogBuilder().apply {
                            iconRes = R.drawable.ic_tick_solid
                            tintRes = R.color.green
                            // With cancel and outside touch both disabled, the positive button is
                            // the only way out of the dialog.
                            cancelable = false
                            outsideTouch = false
                            title = resourceProvider.getString(R.string.o_myAccount_password_has)
                            positiveButton = DialogModel(
                                R.string.back_to_login_page,
                                null, true,
                                ListenerDialogAction {
                                    validationCallback.run()
                                }
                            )
                        },
                        false
                    )
                },
                onError = {
                    showError(it, resourceProvider, DefaultErrorMessage())
                }
            )
        }
    }

    /**
     * Gives the base class the same tracker used for the ChangePassword event.
     */
    override fun getTracker(): Tracker {
        return analytics
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                ChangePasswordViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.n_cc_screen_change_password_account)
            )
        )
    }
}
