package ui.pelnelin.registration

/**
 * Fetches the activation page contents; this use case takes no input.
 */
class GetPagesContentsAction(private val viewModel: PelneLinRegistrationViewModel) {
    suspend operator fun invoke() = viewModel.posActivationPagesUseCase.execute()
}
