/*
 * Calls the view model's profileSessionRestoreUseCase.executeApi with Unit and returns its result
 * without adding any handling.
 */
package app.hilt

import result.ApiResult

class SessionRestoreInvoker {

    private val viewModel: EditDriverViewModel

    constructor(viewModel: EditDriverViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke(): ApiResult<Unit?> =
        viewModel.profileSessionRestoreUseCase.executeApi(Unit)
}
