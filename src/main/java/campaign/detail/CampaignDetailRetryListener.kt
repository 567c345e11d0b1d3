/*
 * An Action that resets the campaign detail view model's state when run.
 */
package campaign.detail

import callback.Action

class CampaignDetailRetryListener(val viewModel: CampaignDetailViewModel) : Action {
    override fun run() {
        viewModel.resetState()
    }
}
