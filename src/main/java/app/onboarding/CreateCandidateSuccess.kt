/*
 * On a successful create call, posts true to the loading stream, then passes the status to
 * handleCandidateStatus to choose the next screen.
 */
package app.onboarding

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel

class CreateCandidateSuccess(
        private val viewModel: ApplyOnboardingViewModel
) {

    operator fun invoke(value: CandidateStatusUIModel) {
        viewModel.loadingLiveData.postSuccess(true)
        viewModel.handleCandidateStatus(value)
    }
}
