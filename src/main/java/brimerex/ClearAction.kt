/*
 * Implements Action so that running it calls resetState on the given SdkViewModel.
 */
package brimerex

import callback.Action

class ClearAction(val viewModel: SdkViewModel) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
