package app.home.viewmodel

import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Returns the use case result for posId unchanged.
 */
suspend fun HomeViewModel.checkPelneLinStatusCoroutine(posId: Long) =
    checkPosStatusUseCase.execute(posId)

/** The soft-POS entry's status request for [posId], as the home screen's click hands it to executeWithDefaults. */
class CheckPelneLinStatusCoroutine(
    private val viewModel: HomeViewModel,
    private val posId: Long,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<Unit> {
    override suspend fun invoke() = viewModel.checkPelneLinStatusCoroutine(posId)
}
