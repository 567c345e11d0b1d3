/*
 * Calls the about-us view model's resetState when the action runs.
 */
package fragmentbase

import callback.Action

internal class RetryCallback(
    private val viewModel: AboutUsViewModel
) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
