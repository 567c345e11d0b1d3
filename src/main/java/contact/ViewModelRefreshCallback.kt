/*
 * Adapts the view model's resetState to the Action interface, running it when run is called.
 */
package contact

import callback.Action

internal class ViewModelRefreshCallback(private val viewModel: ContactViewModel) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
