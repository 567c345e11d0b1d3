package app.login

import app.extensions.postSuccess
import result.ApiResult

/**
 * Failure posts true paired with the error message to unhandled trip state.
 */
internal fun LoginViewModel.restoreErrorHandler(): (error: ApiResult.Failure) -> Unit =
    { unhandledTripState.postSuccess(true to it.error.message) }

/**
 * [restoreErrorHandler] as the failure callback that the login hands to execute.
 */
internal class RestoreErrorHandler(private val viewModel: LoginViewModel) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(error: ApiResult.Failure) = viewModel.restoreErrorHandler()(error)
}
