package app.loyalty2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.analytics.EventTracker
import app.extensions.executeUseCase
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.CurrentDegreeDTO
import com.lorvonix.domain.model.uimodel.CurrentStatsDTO
import com.lorvonix.domain.model.uimodel.LoyaltyDegreeDTO
import com.lorvonix.domain.usecase.getloyalty.GetLoyaltyUseCase

class LoyaltyViewModel(
    internal val resources: ResourceProvider,
    private val analytics: EventTracker,
    private val loyaltyUseCase: GetLoyaltyUseCase,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * Screen tracking starts on each lifecycle start. onStop
     * reports the stop with the same class name and title.
     */
    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                LoyaltyViewModel::class.java.simpleName,
                resources.getString(R.string.loyalty_info_screen)
            )
        )
    }

    /**
     * All three values start as null and stay null until an update arrives, so observers must
     * handle null.
     */
    internal val mutableDegrees = null.toMutableLiveData<List<LoyaltyDegreeDTO>?>()
    val degrees: LiveData<List<LoyaltyDegreeDTO>?> = mutableDegrees
    internal val mutableCurrentDegree = null.toMutableLiveData<CurrentDegreeDTO?>()
    val currentDegree: LiveData<CurrentDegreeDTO?> = mutableCurrentDegree
    internal val mutableCurrentStats = null.toMutableLiveData<CurrentStatsDTO?>()
    val currentStats: LiveData<CurrentStatsDTO?> = mutableCurrentStats

    /**
     * Uses the same attributes as the start call in onStart, so the stop matches that start.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                LoyaltyViewModel::class.java.simpleName ,
                resources.getString(R.string.loyalty_info_screen)
            )
        )
    }

    override fun getTracker(): EventTracker
        = analytics

    override fun getScreenName(): String
        = "LoyaltyViewed"

    // Loads the driver's loyalty details into degrees, currentDegree and currentStats; a failure
    // is posted as an error message.
    fun getLoyaltyDetails() {
        executeUseCase(
            call = { loyaltyUseCase(Unit) },
            onSuccess = { LoyaltyDetailsUpdater(this).update(it) },
            onError = { LoyaltyResultHandler(this).handle(it) }
        )
    }
}
