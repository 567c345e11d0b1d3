package app.extensions

import app.viewmodel2.BaseViewModel2
import result.ApiResult

/**
 * The call form the activities use: runs [fetchAction] in the view model's scope with the loading
 * overlay, then [applyAction] on success or [failAction] on failure (see BaseViewModel2.execute).
 */
fun execute(
    viewModel: BaseViewModel2,
    fetchAction: suspend () -> ApiResult<Any?>,
    applyAction: suspend (Any?) -> Unit,
    failAction: suspend (ApiResult.Failure) -> Unit
) = viewModel.execute(fetchAction, applyAction, failAction)
