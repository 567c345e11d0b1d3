/*
 * Shows a session-restore failure through showError; where the other handlers pass a
 * DefaultErrorMessage, this one passes a lambda that invokes SwitchClickAction(viewModel, 1).
 */
package app.hilt

import app.home.viewmodel.SwitchClickAction
import result.ApiResult

class SessionRestoreErrorHandler {

    private val viewModel: EditDriverViewModel

    constructor(viewModel: EditDriverViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke(state: ApiResult.Failure) {
        viewModel.showError(state, viewModel.context,
            { SwitchClickAction(viewModel, 1).invoke() })
    }
}
