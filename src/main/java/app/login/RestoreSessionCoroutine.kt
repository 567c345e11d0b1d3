package app.login

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import result.ApiResult

/**
 * Suspending wrapper over the use case's initial session restore.
 */
internal suspend fun LoginViewModel.restoreSessionCoroutine() =
    sessionRestoreUseCase.initialRestore()

/**
 * [restoreSessionCoroutine] as the call that the login hands to execute after a successful login.
 */
internal class RestoreSessionCoroutine(private val viewModel: LoginViewModel) : suspend () -> ApiResult<SessionRestoreUIModel> {
    override suspend fun invoke() = viewModel.restoreSessionCoroutine()
}
