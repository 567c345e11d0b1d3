/*
 * Reports a failed contact-us call by passing the failure, the view model's resources and a new
 * DefaultErrorMessage to showError.
 */
package contact

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

internal class ContactUsResultAction(
    private val result: ApiResult.Failure,
    private val viewModel: ContactViewModel
) {

    suspend fun run() {
        viewModel.showError(
            result,
            viewModel.resources,
            DefaultErrorMessage()
        )
    }
}
