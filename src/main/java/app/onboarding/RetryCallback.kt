/*
 * An Action whose run resets the view model's state.
 */
package app.onboarding

import callback.Action

class RetryCallback(
        private val viewModel: ApplyOnboardingViewModel
) : Action {

    override fun run() {
        viewModel.resetState()
    }
}
