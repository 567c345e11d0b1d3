/*
 * Suspend handler for ApiResult.Failure that passes the failure to the view model's showError. It
 * uses the same resource provider and DefaultErrorMessage as the fragment's load-error path; the
 * continuation argument is ignored.
 */
package app.ui.fragment

import result.ApiResult
import kotlin.coroutines.Continuation
import app.viewmodel2.DefaultErrorMessage

class UpdateErrorBlock(
    private val viewModel: ContactInfoViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null
) : suspend (ApiResult.Failure) -> Unit {
    override suspend operator fun invoke(error: ApiResult.Failure) {
        viewModel.showError(error, viewModel.resourceProvider, DefaultErrorMessage())
    }
}
