/*
 * Routes a network failure to the view model's handleErrorResponse, together with the view model's
 * resource provider and a fresh DefaultErrorMessage.
 */
package app.document

import com.lorvonix.ui.application.documentlist.DocumentListViewModel

import result.ApiResult as NetworkResult
import app.viewmodel2.DefaultErrorMessage

class CompleteApplicationErrorHandler(private val viewModel: DocumentListViewModel) {

    suspend operator fun invoke(result: NetworkResult.Failure) {
        viewModel.apply {
            handleErrorResponse(result, resourceProvider, DefaultErrorMessage())
        }
    }
}
