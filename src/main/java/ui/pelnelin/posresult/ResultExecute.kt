package ui.pelnelin.posresult

import app.extensions.execute
import app.viewmodel2.BaseViewModel2
import result.ApiResult

/**
 * Runs [execution] in [viewModel]'s scope with the loading overlay, then hands its data to
 * [actionSuccess] or its failure to [actionError].
 */
internal fun <T> execute(
    viewModel: BaseViewModel2,
    execution: suspend () -> ApiResult<T>,
    actionSuccess: suspend (T) -> Unit,
    actionError: suspend (ApiResult.Failure) -> Unit
) = viewModel.execute(serviceCall = execution, onSuccess = actionSuccess, onError = actionError)
