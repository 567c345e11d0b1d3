/*
 * Action that resets the forgot-password view model's state when it runs.
 */
package ui.forgotpassword

import callback.Action

class ForgotPasswordDismissListener(private val viewModel: ForgotPasswordViewModel) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
