/*
 * Runs by posting an empty success on the view model's navigation event.
 */
package app.verifyprofile.base

import app.extensions.postEmptySuccess
import callback.Action

class RetryAction(private val viewModel: VerificationStepsViewModel) : Action {
    override fun run() {
        viewModel.navigationEvent.postEmptySuccess()
    }
}
