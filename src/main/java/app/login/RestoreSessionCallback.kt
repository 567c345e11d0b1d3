/*
 * Re-validates email and password on every field change, always running both checks, and enables
 * input only when both pass.
 */
package app.login

import ui.input.FormField

internal class RestoreSessionCallback(
    private val viewModel: LoginViewModel
) : FormField.ChangeListener {
    override fun onValueChanged() {
        val emailValid = viewModel.emailInput.validate()
        val passwordValid = viewModel.passwordInput.validate()
        viewModel.isInputEnabled.set(emailValid and passwordValid)
    }
}
