/*
 * When invoked as a function, runs the view model's applyAndActivatePosUseCase and returns its
 * result.
 */
package ui.pelnelin.registration

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel

class ActivatePosAction(private val viewModel: PelneLinRegistrationViewModel) {
    suspend operator fun invoke() = viewModel.applyAndActivatePosUseCase.execute()
}
