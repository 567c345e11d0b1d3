package app.home.viewmodel

import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Returns the executeApi result unchanged so the caller can inspect it.
 */
suspend fun HomeViewModel.markBioVerificationSeen() =
    markBioVerificationUseCase.executeApi(Unit)

/** The bio-verification prompt's seen mark, as its button hands it to executeWithDefaults. */
class MarkBioVerificationSeen(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<Unit> {
    override suspend fun invoke() = viewModel.markBioVerificationSeen()
}
