package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.VerificationFlowUIModel
import kotlin.coroutines.Continuation
import result.ApiResult

/**
 * Takes no input; the use case result is returned as is.
 */
suspend fun HomeViewModel.decideVerificationFlowCoroutine() =
    getVerificationFlowUseCase.execute()

/** The verification flow request, as the bio-verification prompt's button hands it to executeWithDefaults. */
class DecideVerificationFlowCoroutine(
    private val viewModel: HomeViewModel,
    completion: Continuation<*>?,
) : suspend () -> ApiResult<VerificationFlowUIModel> {
    override suspend fun invoke() = viewModel.decideVerificationFlowCoroutine()
}
