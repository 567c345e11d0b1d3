package app.login

import app.extensions.execute
import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel

internal fun LoginViewModel.restoreResultHandler(): (SessionRestoreUIModel) -> Unit =
    { response ->
        if (response.hasActiveTrip) sessionRestoreState.postSuccess(response)
        else execute(
            CheckUnhandledTripCoroutine(this),
            ZenraLixCoroutine(this),
            TripCancelledCoroutine(this)
        )
    }
