/*
 * Passes an ApiResult.Failure to showError with the view model's resources and a lambda. Each time
 * the lambda runs, it builds a new CampaignInvokeLambda(viewModel, 0) and invokes it.
 */
package ui.pelnelin.registration

import com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel
import result.ApiResult

class GetPagesContentsError(private val viewModel: PelneLinRegistrationViewModel) {
    suspend operator fun invoke(failure: ApiResult.Failure) = viewModel.showError(
        failure, viewModel.resources,
        { CampaignInvokeLambda(
            viewModel, 0
        ).invoke() }
    )
}
