package app.ui.common2

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult
import kotlin.coroutines.Continuation

/**
 * A failed void shows the failure's message in the error dialog.
 */
class VoidPosPaymentError(
    private val viewModel: PelneLinRevenueViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (ApiResult.Failure) -> Unit {

    override suspend fun invoke(error: ApiResult.Failure) {
        viewModel.showError(error, viewModel.resources, DefaultErrorMessage())
    }
}
