/*
 * Each phone field change writes its validation result into the view model's isLoading flag.
 */
package ui.forgotpassword

import ui.input.FormField

internal class ForgotPasswordInputListener(private val viewModel: ForgotPasswordViewModel) : FormField.ChangeListener {
    override fun onValueChanged() {
        viewModel.isLoading.set(viewModel.phoneField.validate())
    }
}
