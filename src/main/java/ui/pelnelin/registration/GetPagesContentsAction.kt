/*
 * When invoked as a function, runs the view model's posActivationPagesUseCase and returns whatever
 * that execute call returns.
 */
package ui.pelnelin.registration

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel

class GetPagesContentsAction(private val viewModel: PelneLinRegistrationViewModel) {
    suspend operator fun invoke() = viewModel.posActivationPagesUseCase.execute()
}
