/*
 * Shows a failed settings update through the view model's default error message handling.
 */
package app.hilt.fragment

import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

fun updateSettingsErrorCollector(
    viewModel: PreferencesViewModel,
    error: ApiResult.Failure
) {
    viewModel.showError(error, viewModel.resourceProvider, DefaultErrorMessage())
}
