package app.hilt

import app.hilt.EditDriverViewModel as NavHostViewModel
class SessionRestoreCompletion {

    private val viewModel: NavHostViewModel

    constructor(viewModel: NavHostViewModel) {
        this.viewModel = viewModel
    }

    /**
     * The Unit value is ignored; a finished restore only resets state.
     */
    suspend operator fun invoke(value: Unit) {
        viewModel.resetState()
    }
}
