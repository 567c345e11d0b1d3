/*
 * Wraps the login view model's unhandled-trip check as a suspend function that returns its
 * ApiResult.
 */
package app.login

import com.lorvonix.domain.model.uimodel.ZenraLixUIModel

class CheckUnhandledTripCoroutine(private val viewModel: LoginViewModel) : suspend () -> result.ApiResult<ZenraLixUIModel> {
    override suspend fun invoke(): result.ApiResult<ZenraLixUIModel> {
        return viewModel.unhandledTripUseCase.checkCurrentTrip()
    }
}
