package app.sysaVia

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.analytics.EventTracker
import app.driver.JwtDriverId
import app.manager.SessionManager2
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.usecase.getsecretkey.GetSecretKeyUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * ViewModel for managing live support web view.
 *
 * Get Salesforce key, handle the result and disable the screen tracker
 *
 * @param getSecretKeyUseCase Use case to fetch Salesforce key.
 * @param resources Resource provider for string resources.
 * @param analytics Event tracker for analytics.
 * @param driverID Driver ID.
 * @param sessionManager Manages the session.
 * @param appConnect Application connection for tracking.
 */
class SysaViaViewModel(

    val getSecretKeyUseCase: GetSecretKeyUseCase,
    val resources: ResourceProvider,
    val analytics: EventTracker,
    val driverID: JwtDriverId,
    val sessionManager: SessionManager2,
    val appConnect: AppConnect

) : BaseViewModel2() {

    /**
     * Starts as ShowProgress, so the spinner shows before the key arrives. As a StateFlow it keeps
     * only the latest event and skips a value equal to the current one, so the same object event
     * twice in a row reaches collectors once.
     */
    @JvmField val uiEvents: MutableStateFlow<SysaViaEvent> = MutableStateFlow(SysaViaEvent.ShowProgress)

    /** The chat page's URL and the headers its request needs, as the key gives them (StartChat). */
    val chatUrl: Flow<Pair<String, Map<String, String>>> = uiEvents.filterIsInstance<SysaViaEvent.StartChat>().map { it.url to it.headers }

    private var trackedLifecycle: Lifecycle? = null

    /** Ties the screen view, started when the key arrives, to the activity: its stop ends the view (onStop). */
    fun screenTracker() = ScreenViewTracker(this)

    class ScreenViewTracker(private val viewModel: SysaViaViewModel) {
        fun track(activity: FragmentActivity) = activity.lifecycle.also { viewModel.trackedLifecycle = it }.addObserver(viewModel)
    }

    override fun onCleared() {
        trackedLifecycle?.removeObserver(this)
        trackedLifecycle = null
        super.onCleared()
    }

    /**
     * Uses the same class name and screen name as viewStarted, so the tracker pairs the two calls.
     */
    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                SysaViaViewModel::class.java.simpleName,
                resources.getString(R.string.analytics_screen_name_live_support_webview)
            )
        )
    }
}
