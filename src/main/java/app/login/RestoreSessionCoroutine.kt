package app.login

/**
 * Suspending wrapper over the use case's initial session restore.
 */
internal suspend fun LoginViewModel.restoreSessionCoroutine() =
    sessionRestoreUseCase.initialRestore()
