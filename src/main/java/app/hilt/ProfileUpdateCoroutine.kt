package app.hilt

import app.hilt.EditDriverViewModel as NavHostViewModel
import result.ApiResult
import com.lorvonix.domain.model.parammodel.UpdateProfileParamModel

class ProfileUpdateCoroutine {

    private val viewModel: NavHostViewModel

    private val model: UpdateProfileParamModel

    constructor(viewModel: NavHostViewModel, model: UpdateProfileParamModel) {
        this.viewModel = viewModel
        this.model = model
    }

    /**
     * Each call submits the same model captured at construction to mergeUpdateProfileUseCase.
     */
    suspend operator fun invoke(): ApiResult<*> =
        viewModel.mergeUpdateProfileUseCase.execute(model)
}
