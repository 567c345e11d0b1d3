/*
 * Action whose run() resets the view model through resetState.
 */
package app.ui.fragment

import callback.Action

class ContactInfoRetryCallback(
    val viewModel: ContactInfoViewModel
) : Action {

    override fun run() {
        viewModel.resetState()
    }
}
