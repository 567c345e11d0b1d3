/*
 * On a successful login, posts true to the loading stream and hands the status to
 * handleCandidateStatus, as the create path does.
 */
package app.onboarding

import app.extensions.postSuccess
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel

class LoginCandidateSuccess(
        private val viewModel: ApplyOnboardingViewModel
) {

    operator fun invoke(value: CandidateStatusUIModel) {
        viewModel.loadingLiveData.postSuccess(true)
        viewModel.handleCandidateStatus(value)
    }
}
