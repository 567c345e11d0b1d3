package app.ui.fragment

import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class UpdateErrorBlock(
    private val viewModel: ContactInfoViewModel
) {
    /**
     * Reports update failures through the same showError call used when the profile fails to load.
     */
    suspend operator fun invoke(error: ApiResult.Failure) {
        viewModel.showError(error, viewModel.resourceProvider, DefaultErrorMessage())
    }
}
