package app.hilt

import app.hilt.EditDriverViewModel as NavHostViewModel
import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class ProfileUpdateErrorHandler {

    private val viewModel: NavHostViewModel

    constructor(viewModel: NavHostViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Profile update failures are shown with the default error message.
     */
    suspend operator fun invoke(state: ApiResult.Failure) {
        viewModel.showError(state, viewModel.context, DefaultErrorMessage())
    }
}
