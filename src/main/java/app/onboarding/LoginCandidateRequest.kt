/*
 * Builds the merge-login request from the given login and password and runs it through the view
 * model's mergeLoginCandidateUseCase.
 */
package app.onboarding

import app.extensions.orEmpty
import com.lorvonix.domain.model.parammodel.CandidateLoginParamModel
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel
import result.ApiResult

class LoginCandidateRequest(
        private val viewModel: ApplyOnboardingViewModel,
        private val login: String,
        private val password: String
) {

    suspend operator fun invoke(): ApiResult<CandidateStatusUIModel> {
        // The login is sent as the phone number and the password as the device token of
        // CandidateLoginParamModel.
        return viewModel.mergeLoginCandidateUseCase.execute(
                CandidateLoginParamModel(
                        phone = login,
                        deviceToken = password
                )
        )
    }
}
