/*
 * Relays each FormField value change to the view model's onFieldChanged.
 */
package app.hilt

import ui.input.FormField

class ProfileCallback : FormField.ChangeListener {

    private val viewModel: EditDriverViewModel

    constructor(viewModel: EditDriverViewModel) {
        this.viewModel = viewModel
    }

    override fun onValueChanged() {
        viewModel.onFieldChanged()
    }
}
