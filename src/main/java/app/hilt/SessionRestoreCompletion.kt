/*
 * Resets the view model's state once a session restore completes, ignoring the Unit it receives.
 */
package app.hilt

class SessionRestoreCompletion {

    private val viewModel: EditDriverViewModel

    constructor(viewModel: EditDriverViewModel) {
        this.viewModel = viewModel
    }

    suspend operator fun invoke(value: Unit) {
        viewModel.resetState()
    }
}
