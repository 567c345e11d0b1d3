/*
 * Shows the congratulations dialog after a campaign join succeeds. The two-argument invoke gets
 * the joined model and hands it to a new instance, whose no-argument invoke shows the dialog
 * through the view model's dialogManager. The dialog's OK button puts the view model back to its
 * content.
 */
package campaign.detail

import app.dialog.DialogModel
import app.dialog.DialogModel.DialogFactory.ListenerDialogAction
import app.dialog2.DialogFactory
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.JoinCampaignUIModel
import kotlin.coroutines.Continuation

class JoinCampaignDialogCoroutine(
    private val model: JoinCampaignUIModel?,
    private val viewModel: CampaignDetailViewModel,
) : (JoinCampaignUIModel, Continuation<Unit>) -> Any? {

    /** The join's success callback as the detail binding hands it over; the joined campaign comes with each call. */
    constructor(viewModel: CampaignDetailViewModel, completion: Continuation<*>?) : this(null, viewModel)

    override fun invoke(model: JoinCampaignUIModel, completion: Continuation<Unit>): Any? {
        // The secondary constructor leaves model null, so invoke() on this instance would throw at
        // model!!; the copy carries the received model instead.
        JoinCampaignDialogCoroutine(model, viewModel).invoke()
        return Unit
    }

    fun invoke() {
        val text = model!!.message
        viewModel.dialogManager.show(
            DialogFactory.DialogBuilder().apply {
                iconRes = R.drawable.ic_money
                tintRes = R.color.red
                cancelable = true
                outsideTouch = true
                title = viewModel.resourceProvider.getString(R.string.campaign_title_congrats)
                // With no message, the generic reward-added string is used.
                this.text = text ?: viewModel.resourceProvider.getString(R.string.campaign_label_reward_added)
                positiveButton = DialogModel(R.string.dialog_general_ok_button_text, null, true, ListenerDialogAction { viewModel.showContent() })
            },
            false
        )
    }
}
