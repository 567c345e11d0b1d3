package app.home.viewmodel

/**
 * Returns the use case result for posId unchanged.
 */
suspend fun HomeViewModel.checkPelneLinStatusCoroutine(posId: Long) =
    checkPosStatusUseCase.execute(posId)
