/*
 * When invoked with an ApiResult.Failure, passes it to the view model's showError with its context
 * and a DefaultErrorMessage.
 */
package app.hilt

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class GetDriverCollector {

    private val viewModel: EditDriverViewModel

    constructor(viewModel: EditDriverViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke(state: ApiResult.Failure) {
        viewModel.showError(state, viewModel.context, DefaultErrorMessage())
    }
}
