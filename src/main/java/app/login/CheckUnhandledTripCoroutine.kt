package app.login

/**
 * Returns the use case result as is, with no mapping.
 */
class CheckUnhandledTripCoroutine(private val viewModel: LoginViewModel) : SuspendCallback<Pair<Boolean, String?>> {
    override suspend fun invoke(): result.ApiResult<Boolean, Throwable, String?> {
        return viewModel.unhandledTripUseCase.checkCurrentTrip()
    }
}
