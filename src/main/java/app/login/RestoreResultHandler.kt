/*
 * Handles a restored session. If the session has an active trip, it is posted straight to the
 * session restore state. Otherwise CheckUnhandledTripCoroutine, ZenraLixCoroutine and
 * TripCancelledCoroutine are handed to execute. The class exposes this as a suspend callback for
 * the login.
 */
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

/**
 * [restoreResultHandler] as the success callback that the login hands to execute.
 */
internal class RestoreResultHandler(private val viewModel: LoginViewModel) : suspend (SessionRestoreUIModel) -> Unit {
    override suspend fun invoke(response: SessionRestoreUIModel) = viewModel.restoreResultHandler()(response)
}
