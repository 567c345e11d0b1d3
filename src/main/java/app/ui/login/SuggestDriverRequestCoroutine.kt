package app.ui.login

import result.ApiResult
import kotlin.coroutines.Continuation
import com.lorvonix.domain.model.parammodel.SuggestDriverParamModel

         /**
          * Runs the suggest driver request.
          */
         internal suspend fun SuggestDriverViewModel.suggestDriverRequest(param: SuggestDriverParamModel)
            = suggestDriverUseCase.executeApi(param)

/**
 * [suggestDriverRequest] as the call the suggest-driver form hands to execute; [completion] is the
 * continuation slot of the caller's form (none: execute runs it on its own).
 */
internal class SuggestDriverRequestCoroutine(
    private val viewModel: SuggestDriverViewModel,
    private val param: SuggestDriverParamModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend () -> ApiResult<Unit> {
    override suspend fun invoke() = viewModel.suggestDriverRequest(param)
}
