/*
 * Shows one campaign's detail screen and keeps its data in the view model. On start it fetches the
 * detail through the view model's use case and writes the result into the view model's LiveData
 * states. Failures go to showError with a default message. Observers registered in
 * observeViewModel react to those states, and setCampaignButtonsVisibility toggles three views
 * from flags.
 */
package campaign.detail

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.AbstractCampaignItemBinding
import app.extensions.execute
import app.ui.callbacks.UiActionHandler
import app.viewmodel2.DefaultErrorMessage
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen

class CampaignDetailFragment : BaseBindingFragment<CampaignDetailViewModel, AbstractCampaignItemBinding>(), AppConnectScreen {
    override val viewModel: CampaignDetailViewModel by viewModels()

    override fun getViewLabel(): String = getString(R.string.campaign_detail_title)

    override fun getScreenName() = "CAMPAIGN_DETAIL"

    override fun getLayoutResId() = R.layout.fragment_campaign_detail

    override fun onViewReady(view: View) = Unit

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // The fetch sits in onStart, so it runs again each time the screen returns to the
            // foreground; requireArguments throws without an arguments bundle, and the !! throws
            // if "campaignId" is missing.
            val campaignId = requireArguments().getString("campaignId")!!
            execute(
                serviceCall = {
                    getCampaignDetailUseCase.executeApi(campaignId)
                },
                onSuccess = { result ->
                    result.meta?.let {
                        // postValue applies later while the two states below change at once, so
                        // campaignDetail observers can run before the list updates; a null meta
                        // leaves the list as it was.
                        campaignInfoListState.postValue(it)
                    }
                    campaignDetailState.value = result
                    campaignTitleState.value = "${result.text} \n ${result.terms}"
                },
                onError = { resultFailure ->
                    showError(
                        resultFailure,
                        resourceProvider,
                        DefaultErrorMessage()
                    )
                }
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.dialogManager.attach(activity)
        viewModel.overlayManager.attach(activity)
        // This observer's body is empty, so info list updates change nothing here.
        viewModel.campaignInfoList.observe(viewLifecycleOwner, FunctionObserver{
        })
        viewModel.campaignDetail.observe(viewLifecycleOwner, FunctionObserver{
            UiActionHandler(this, 10).invoke(it)
        })

    }

    fun setCampaignButtonsVisibility(
        isJoinButtonVisible: Boolean,
        isCampaignJoinedTextVisible: Boolean,
        isCampaignNotJoinedTextVisible: Boolean
    ) {
        binding.actionButton.visibility = if (isJoinButtonVisible) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (isCampaignJoinedTextVisible) View.VISIBLE else View.GONE
        binding.amountText.visibility = if (isCampaignNotJoinedTextVisible) View.VISIBLE else View.GONE
    }
}
