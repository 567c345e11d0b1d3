package app.hilt

import app.hilt.EditDriverViewModel as NavHostViewModel
import result.ApiResult

class SessionRestoreInvoker {

    private val viewModel: NavHostViewModel

    constructor(viewModel: NavHostViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Runs session restore with a Unit argument and returns its result unchanged.
     */
    suspend operator fun invoke(): ApiResult<Unit?> =
        viewModel.profileSessionRestoreUseCase.executeApi(Unit)
}
