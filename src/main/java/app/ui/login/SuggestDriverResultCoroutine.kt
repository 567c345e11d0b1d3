package app.ui.login

import kotlin.coroutines.Continuation
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

         /**
          * Shows the error of a failed suggest driver request.
          */
         internal fun SuggestDriverViewModel.suggestDriverResult(data: ApiResult.Failure) =
            showError(data, resources, DefaultErrorMessage())

/**
 * [suggestDriverResult] as the failure callback the suggest-driver form hands to execute.
 */
internal class SuggestDriverResultCoroutine(
    private val viewModel: SuggestDriverViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (ApiResult.Failure) -> Unit {
    override suspend fun invoke(failure: ApiResult.Failure) {
        viewModel.suggestDriverResult(failure)
    }
}
