/*
 * Restores the session through the merged restore use case and routes the result: an active trip
 * is posted for the view, no active trip leads to the unhandled-trip check, and failures split by
 * exception type. RestoreSessionCoroutine wraps restore as a suspend task and does not use its
 * scope argument.
 */
package app.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.lorvonix.ui.splash.SplashViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.postSuccess
import result.ApiResult
import result.isSuccess
import com.lorvonix.data.exception.ServiceException
import com.lorvonix.domain.exception.ProfileNotLoadedException
import kotlinx.coroutines.launch

suspend fun SplashViewModel.restore() {
    mergeSessionRestoreUseCase.value.invoke(Unit).also { result ->
        if (result.isSuccess()) {
            (result as ApiResult.Success).data.let { sessionRestore ->
                if (sessionRestore.hasActiveTrip) {
                    sessionRestoreLiveData.postSuccess(data = sessionRestore)
                } else {
                    // Without an active trip, the flow continues with the unhandled-trip check in
                    // a new coroutine on the view-model scope.
                    viewModelScope.launch { checkUnhandledTrip() }
                }
            }
        } else {
            val failure = result as ApiResult.Failure
            // A service error is shown with a callback that goes on to the unhandled-trip check;
            // any exception type not matched here only flags an unhandled error.
            when (failure.exception) {
                is ProfileNotLoadedException ->
                    profileNotLoadedLiveData.postSuccess(data = true)
                is ServiceException -> showError(
                    failure,
                    resourceProvider,
                    callback = { checkUnhandledTrip() }
                )
                else -> unhandledErrorLiveData.postSuccess(data = true)
            }
        }
    }
}

/**
 * The task the splash view model launches to restore the session (restore). [completion] is the
 * continuation slot of the caller's form (none: the task is launched on its own).
 */
class RestoreSessionCoroutine(
    private val viewModel: SplashViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.restore()
}
