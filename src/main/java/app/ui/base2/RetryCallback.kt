/*
 * Wraps the communication preferences view model as an Action whose run calls its resetState.
 */
package app.ui.base2

import callback.Action

class RetryCallback(private val viewModel: CommunicationPrefsViewModel) : Action {

    override fun run() {
        viewModel.resetState()
    }

}
