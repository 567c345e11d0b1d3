/*
 * Action that, when run, resets the detail view model's state.
 */
package announcement.detail

import callback.Action

class AnnouncementDetailCallback(private val viewModel: AnnouncementDetailViewModel) : Action {
    override fun run() {
        this.viewModel.resetState()
    }
}
