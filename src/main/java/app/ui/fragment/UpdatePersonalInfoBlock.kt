package app.ui.fragment

import com.lorvonix.domain.model.parammodel.UpdateCandidatePersonalInfoParamModel

class UpdatePersonalInfoBlock(
    private val viewModel: ContactInfoViewModel,
    private val model: UpdateCandidatePersonalInfoParamModel
) {
    /**
     * Runs the update with the model fixed at construction and returns the result unchanged.
     */
    suspend operator fun invoke() = viewModel.updatePersonalInfoUseCase.executeApi(model)
}
