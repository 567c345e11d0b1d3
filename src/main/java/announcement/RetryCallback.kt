/*
 * Retry action that, when run, resets the held view model's state.
 */
package announcement

import callback.Action

class RetryCallback(val viewModel: AnnouncementListViewModel) : Action {

    override fun run() = viewModel.resetState()
}
