/*
 * Validates two password inputs and submits a password change, then re-authenticates the socket on
 * success. The view model gives both input states one shared listener and its dialog host at
 * construction. submit first checks that both inputs are valid and that their values differ; only
 * then does it launch the change request. Errors are shown as dialogs.
 */
package com.lorvonix.ui.account.changepassword

import androidx.lifecycle.MutableLiveData
import br.ChangePasswordListener
import br.ChangePasswordSocketListener
import com.lorvonix.R
import com.lorvonix.data.grpc.ValidationException
import com.lorvonix.domain.model.parammodel.ChangePasswordParamModel
import com.lorvonix.domain.usecase.changepassword.ChangePasswordUseCase
import hp.SocketAuthenticator
import app.analytics.EventTracker
import result.ApiResult
import viewmodel.BaseViewModel
import kv.DisplayType
import ms.PasswordState
import ms.SessionState
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.launchRequest
import app.extensions.mutableLiveData
import app.resources.ResourceProvider

class ChangePasswordViewModel constructor(
    val sessionState: SessionState,
    val passwordState: PasswordState,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val socketAuthenticator: SocketAuthenticator,
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker,
) : BaseViewModel() {
    private val resourceProvider: ResourceProvider = resourceProvider

    override fun getAnalytics(): EventTracker = analytics

    val loadingState: MutableLiveData<Boolean> get() = loading

    private val loading: MutableLiveData<Boolean> = mutableLiveData(false)

    private val socketListener: ChangePasswordSocketListener

    init {
        socketListener = ChangePasswordSocketListener(this)
        sessionState.listener = ChangePasswordListener(this)
        // Both inputs report to the same listener instance created for sessionState.
        passwordState.listener = sessionState.listener

        // Each input gets a dialog host so it can show its own messages.
        sessionState.dialogHost = dialogHost()
        passwordState.dialogHost = dialogHost()
    }

    fun submit() {
        Analytics.log(analytics, "ChangePassword")
        // Both inputs must pass their own validation before the equality rule applies.
        var isValid = sessionState.isValid() && passwordState.isValid()
        val passwordsAreSame = sessionState.value() == passwordState.value()
        // For example, two valid fields both holding the same text show the "fields can't be same"
        // dialog and send no request.
        if (isValid && passwordsAreSame) {
            isValid = false
            showError(
                ApiResult.Error(
                    ValidationException(resourceProvider.getString(R.string.error_validator_password_fields_cant_be_same))
                ),
                resourceProvider,
                DisplayType.DIALOG
            )
        }
        if (isValid) {
            // The request reads both values again at launch; a success re-authenticates the socket
            // with the listener built in init, and a failure shows a dialog.
            launchRequest(
                { changePasswordUseCase.execute(ChangePasswordParamModel(sessionState.value(), passwordState.value())) },
                { socketAuthenticator.authenticate(socketListener) },
                { showError(it, resourceProvider, DisplayType.DIALOG) }
            )
        }
    }
}
