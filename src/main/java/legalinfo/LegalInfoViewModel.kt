/*
 * Holds the legal documents taken from the candidate form state and exposes their titles as
 * observable fields for the layout. It routes destinations to a web page or to the preferences
 * deep link. It reports this screen to the AppConnect screen tracker, with a start when the view
 * model is created and a stop in onStop, both under the same attributes. The runLogout extension
 * is what feeds logoutEvent, which the fragment observes.
 */
package legalinfo

import app.analytics.EventTracker
import app.extensions.mutableLiveData
import app.feedback2.ResourceProvider
import app.manager.SessionManager2
import app.theme.ThemeOperator
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import events.Event

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner

import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.LegalDTO
import com.lorvonix.domain.usecase.logout.LogoutUseCase

class LegalInfoViewModel(
    options: CandidateFormState,
    val resources: ResourceProvider,
    private val themeOperator: ThemeOperator,
    internal val analytics: EventTracker,
    internal val logoutUseCase: LogoutUseCase,
    internal val sessionManager: SessionManager2,
    private val appConnect: AppConnect
) : BaseViewModel2() {

    /**
     * legals may be null, and then all five title fields stay unset.
     */
    val legals = options.legals
    @JvmField val firstLegalText = ObservableField<String>()
    @JvmField val secondLegalText = ObservableField<String>()
    @JvmField val thirdLegalText = ObservableField<String>()
    @JvmField val fourthLegalText = ObservableField<String>()
    @JvmField val fifthLegalText = ObservableField<String>()
    /**
     * Type 0 makes ViewActionRunner call resetState on this view model.
     */
    @JvmField val dismissAction = ViewActionRunner(this, 0)

    /**
     * This is internal so the runLogout extension can post to it, and logoutEvent exposes the same
     * object. It starts as null, before any logout.
     */
    internal val _logoutEvent = mutableLiveData<Event<Boolean>>(null)
    val logoutEvent: MutableLiveData<Event<Boolean>> = _logoutEvent

    init {
        if (legals != null) {
            firstLegalText.set(legals.termOfUse.title)
            secondLegalText.set(legals.enlightenment.title)
            thirdLegalText.set(legals.policy.title)
            fourthLegalText.set(legals.applyForm.title)
            fifthLegalText.set(legals.cookiePolicy.title)
        }
        trackScreenView(resources.getString(R.string.app_connect_legal_information))
    }

    /**
     * A null legal is ignored. Dark mode picks darkUrl, otherwise lightUrl.
     */
    // A legal page opens in the web page screen; settings open through their deep link.
    fun navigate(destination: HelpLegalDirections.Destination) {
        when (destination) {
            is HelpLegalDirections.Destination.WebView -> openWebView(destination.title, destination.url, null)
            HelpLegalDirections.Destination.Settings -> openDeeplink("sampleapp-driver://app/preferences")
        }
    }

    /**
     * Unlike navigate, the title comes from the DTO itself and panelTitle is passed on.
     */
    fun openLegal(legal: LegalDTO?, panelTitle: String) {
        legal?.let {
            openWebView(it.title, if (ThemeOperator.isDarkModeSelected()) it.darkUrl else it.lightUrl, panelTitle)
        }
    }

    fun trackScreenView(screenName: String) {
        // The attributes pair the class's simple name with the given label, and onStop repeats the
        // same pair when it reports the stop.
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                LegalInfoViewModel::class.java.simpleName, screenName
            )
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                LegalInfoViewModel::class.java.simpleName,
                resources.getString(R.string.app_connect_legal_information)
            )
        )
    }

    /**
     * Analytics events from the base class go through the injected analytics tracker.
     */
    override fun getTracker(): EventTracker = analytics
}
