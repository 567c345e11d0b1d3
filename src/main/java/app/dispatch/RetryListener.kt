/*
 * When run, resets the feedback view model's state through resetState.
 */
package app.dispatch

import callback.Action

internal class RetryListener(private val viewModel: FeedbacksViewModel) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
