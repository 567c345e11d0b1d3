package app.home.viewmodel

/**
 * Takes no input, so it passes Unit; the use case result is returned as is.
 */
suspend fun HomeViewModel.decideVerificationFlowCoroutine() =
    getVerificationFlow.execute(Unit)
