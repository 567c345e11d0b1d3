/*
 * Forwards each field change so the view model recomputes its submit-enabled state.
 */
package app.ui.common3

import ui.input.FormField

class ActivationInputListener(private val viewModel: ActivationViewModel) : FormField.ChangeListener {
    override fun onValueChanged() = viewModel.updateSubmitState()
}
