package app.login

import app.extensions.executeWithDefaults
import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel

internal fun LoginViewModel.restoreResultHandler(): (SessionRestoreUIModel) -> Unit =
    { response ->
        if (response.hasActiveTrip) sessionRestoreState.postSuccess(response)
        else executeWithDefaults(
            checkUnhandledTripCoroutine(),
            zenraLixCoroutine(),
            tripCancelledCoroutine()
        )
    }
