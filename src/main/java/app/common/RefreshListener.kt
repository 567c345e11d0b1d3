/*
 * Resets the given screen view model's state each time the action runs.
 */
package app.common

import callback.Action

class RefreshListener(private val viewModel: ScreenViewModel) : Action {

    override fun run() {
        viewModel.resetState()
    }
}
