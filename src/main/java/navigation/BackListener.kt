package navigation

import app.viewmodel2.BaseViewModel2
import callback.Action

/**
 * Back button of a screen's toolbar: asks the screen's view model to go back, which the screen
 * handles like the system back. [kind] names the host that built it (2: the suggest-driver form).
 */
class BackListener(private val viewModel: BaseViewModel2, private val kind: Int) : Action {
    override fun run() {
        viewModel.navigateBack()
    }
}
