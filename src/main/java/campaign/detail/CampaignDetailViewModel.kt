/*
 * Holds the campaign detail screen's state and reports the screen's start and stop to the screen
 * tracker. Each state is a MutableLiveData that the fragment writes, exposed to observers as a
 * read-only LiveData backed by the same object. The use cases and resource provider are public
 * properties that the fragment and this package's extension functions call directly.
 */
package campaign.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.CampaignDetailUIModel
import com.lorvonix.domain.model.uimodel.CampaignInfoDTO
import com.lorvonix.domain.usecase.getcampaigndetail.GetCampaignDetailUseCase
import com.lorvonix.domain.usecase.joincampaign.JoinCampaignUseCase

class CampaignDetailViewModel(
    val resourceProvider: ResourceProvider,
    val getCampaignDetailUseCase: GetCampaignDetailUseCase,
    val joinCampaignUseCase: JoinCampaignUseCase,
    val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Starts with no value, so campaignDetail observers get nothing until the first fetch
     * succeeds.
     */
    val campaignDetailState: MutableLiveData<CampaignDetailUIModel?> = MutableLiveData()
    val campaignDetail: LiveData<CampaignDetailUIModel?> = campaignDetailState

    val campaignTitleState = null.toMutableLiveData<String?>()
    val campaignTitle: LiveData<String?> = campaignTitleState

    val campaignInfoListState = listOf<CampaignInfoDTO>().toMutableLiveData()
    val campaignInfoList: LiveData<List<CampaignInfoDTO>> = campaignInfoListState

    /**
     * viewStarted fires on each start of the screen, pairing with viewStopped on each stop.
     */
    override fun onStart(owner: LifecycleOwner) {
        // The tracked name is this class's simple name, not the CAMPAIGN_DETAIL name the fragment
        // reports.
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                CampaignDetailViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.campaign_detail_title)
            )
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                CampaignDetailViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.campaign_detail_title)
            )
        )
    }
}
