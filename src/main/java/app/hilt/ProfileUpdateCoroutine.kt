/*
 * Keeps one UpdateProfileParamModel and, when invoked, runs the view model's
 * mergeUpdateProfileUseCase on it, returning its ApiResult to the caller unchanged.
 */
package app.hilt

import result.ApiResult
import com.lorvonix.domain.model.parammodel.UpdateProfileParamModel

class ProfileUpdateCoroutine {

    private val viewModel: EditDriverViewModel

    private val model: UpdateProfileParamModel

    constructor(viewModel: EditDriverViewModel, model: UpdateProfileParamModel) {
        this.viewModel = viewModel
        this.model = model
    }

    suspend operator fun invoke(): ApiResult<*> =
        viewModel.mergeUpdateProfileUseCase.execute(model)
}
