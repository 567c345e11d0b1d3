/*
 * Handles an ApiResult.Failure by passing it to the view model's showError, along with its
 * resources and a new DefaultErrorMessage created on each call.
 */
package ui.pelnelin.registration

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel
import result.ApiResult
import app.viewmodel2.DefaultErrorMessage

class ActivatePosError(private val viewModel: PelneLinRegistrationViewModel) {
    suspend operator fun invoke(failure: ApiResult.Failure) = viewModel.showError(
        failure,
        viewModel.resources,
        DefaultErrorMessage()
    )
}
