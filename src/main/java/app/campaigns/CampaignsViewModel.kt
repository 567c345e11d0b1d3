/*
 * Loads the campaign list through GetCampaignListUseCase, writes a remaining-time label onto each
 * model and publishes copies to campaigns. While any campaign has an hour or less left, a
 * coroutine lowers every counter by one minute each minute and relabels the list. Screen start and
 * stop are reported to the AppConnect screen tracker under the class name and the campaigns title.
 */
package app.campaigns

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.R
import app.analytics.EventTracker
import app.extensions.execute
import app.extensions.toMutableLiveData
import app.extensions.unboxIntOrZero
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.CampaignUIModel
import com.lorvonix.domain.usecase.getcampaignlist.GetCampaignListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CampaignsViewModel(
    val resourceProvider: ResourceProvider,
    private val analytics: EventTracker,
    private val campaignListUseCase: GetCampaignListUseCase,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    private val _campaigns = null.toMutableLiveData<List<CampaignUIModel>?>()
    val campaigns = _campaigns

    /**
     * At most one countdown runs, because each successful load cancels the previous job before it
     * launches a new one.
     */
    private var countdownJob: Job? = null

    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                CampaignsViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.campaigns)
            )
        )
    }

    override fun getTracker(): EventTracker
        = analytics

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                CampaignsViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.campaigns)
            )
        )
    }

    fun loadCampaigns() {
        execute(
            { campaignListUseCase.executeApi(Unit) },
            onSuccess = { campaignList ->
                // Count the remaining time down every minute, for at most an hour, while a campaign is close to ending
                countdownJob?.cancel()
                countdownJob = viewModelScope.launch {
                    // The first pass only labels the fresh values without subtracting; if no
                    // campaign is within an hour, no timer is started.
                    val shouldUpdate = updateCampaignLabels(campaignList, false)
                    if (!shouldUpdate) return@launch

                    // After 60 ticks the job ends without a reload. When a tick returns false, the
                    // list is fetched again, and that load replaces this job.
                    repeat(60) {
                        delay(60_000)
                        if (!updateCampaignLabels(campaignList, true)) {
                            loadCampaigns()
                            return@launch
                        }
                    }
                }
            },
            onError = { result -> showError(result, resourceProvider, DefaultErrorMessage()) }
        )
    }

    /**
     * counterTimeInt is read as minutes: 3000 gives day_left with 3000/1440 = 2, 150 gives
     * hours_left with 2, 45 gives minutes_left with 45, below 0 gives expired, and 0 or 1 gives
     * one minute. Returns true when at least one campaign lands in the minutes or last-minute
     * range.
     */
    private fun updateCampaignLabels(campaignList: List<CampaignUIModel>, shouldSubtractOneMinute:Boolean) : Boolean{
        var lessWorking = 0
        campaignList.forEach {
            if (shouldSubtractOneMinute){
                // Models are changed in place, and copies of them are published each time.
                it.counterTimeInt = it.counterTimeInt.unboxIntOrZero() - 1
            }

            if (it.counterTimeInt.unboxIntOrZero() > 1440){
                it.counterTime = resourceProvider.getString(R.string.day_left, it.counterTimeInt.unboxIntOrZero() / 1440)
            }
            else if  (it.counterTimeInt.unboxIntOrZero() > 60){
                it.counterTime = resourceProvider.getString(R.string.hours_left, it.counterTimeInt.unboxIntOrZero() / 60)
            }
            else if (it.counterTimeInt.unboxIntOrZero() > 1){
                it.counterTime = resourceProvider.getString(R.string.minutes_left, it.counterTimeInt.unboxIntOrZero())
                lessWorking++
            }
            else if (it.counterTimeInt.unboxIntOrZero() < 0){
                it.counterTime = resourceProvider.getString(R.string.expired)
            }
            else{
                it.counterTime = resourceProvider.getString(R.string.minutes_left, 1)
                lessWorking++
                if (shouldSubtractOneMinute) return false
            }
        }
        // Fresh copies give the adapter objects that differ from the ones it already holds, so
        // changed labels are detected even though the originals were edited in place.
        _campaigns.value = campaignList.map { it.copy() }
        return lessWorking >= 1
    }
}
