package campaign.detail

import app.dialog2.DialogFactory
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.JoinCampaignUIModel

class JoinCampaignDialogCoroutine(
    private val model: JoinCampaignUIModel,
    private val viewModel: CampaignDetailViewModel,
) {

    fun invoke() {
        // Read into a local so that inside the builder `text` still means the model's message, not
        // the builder's own text property.
        val text = model.message
        viewModel.dialogManager.show(
            DialogFactory.Builder().apply {
                icon = R.drawable.ic_money
                iconTint = R.color.red
                isCancellable = true
                isOutsideTouchable = true
                title = viewModel.resources.getString(R.string.campaign_title_congrats)
                // With no message from the model, the default reward-added label is shown.
                this.text = text ?: viewModel.resources.getString(R.string.campaign_label_reward_added)
                setPositiveButton { this dismissThen viewModel.cta }
            },
            false
        )
    }
}
