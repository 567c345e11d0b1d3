package contact

import callback.Action

/**
 * Toolbar back of the contact screen: resets the view model's state, which closes the screen.
 */
internal class ContactBackListener(private val viewModel: ContactViewModel) : Action {
    override fun run() {
        ViewModelRefreshCallback(viewModel).run()
    }
}
