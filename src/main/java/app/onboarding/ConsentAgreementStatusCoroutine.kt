/*
 * Moves onboarding to the step held in a candidate status model by posting that step to the view
 * model's applicationStep.
 */
package app.onboarding

import app.extensions.post
import com.lorvonix.domain.model.uimodel.CandidateStatusUIModel

class ConsentAgreementStatusCoroutine constructor(
    private val viewModel: ApplyOnboardingViewModel,
    private val model: CandidateStatusUIModel
) {
    suspend operator fun invoke() {
        viewModel.applicationStep.post(model.step)
    }
}
