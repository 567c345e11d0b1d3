package app.hilt

import app.hilt.EditDriverViewModel as NavHostViewModel
import ui.input.FormField

class ProfileCallback : FormField.ChangeListener {

    private val viewModel: NavHostViewModel

    constructor(viewModel: NavHostViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Every field edit is forwarded to the view model's change handler.
     */
    override fun onValueChanged() {
        viewModel.onFieldChanged()
    }
}
