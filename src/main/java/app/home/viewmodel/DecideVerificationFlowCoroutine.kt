package app.home.viewmodel

/**
 * Takes no input; the use case result is returned as is.
 */
suspend fun HomeViewModel.decideVerificationFlowCoroutine() =
    getVerificationFlowUseCase.execute()
