/*
 * Holds the state behind a view model: five observable String event channels, a mutable UiState
 * that begins at IDLE, and the tracker, string resources, AppConnect client and form options
 * supplied at construction.
 */
package brimerex

import app.analytics.EventTracker
import app.extensions.mutableLiveData as mutableLiveEventOf
import app.feedback2.ResourceProvider
import app.viewmodel2.BaseViewModel2
import androidx.lifecycle.MutableLiveData
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import events.Event
import app.resources.ResourceProvider as StringProvider
import ui.injection.UiState

class SdkViewModel(
    val analytics: EventTracker,
    resources: ResourceProvider,
    appConnect: AppConnect,
    options: CandidateFormState,
) : BaseViewModel2() {
    /**
     * Each channel wraps its value in Event and is created through the aliased mutableLiveData
     * helper with null.
     */
    val firstResult: MutableLiveData<Event<String>> = mutableLiveEventOf(null)
    val secondResult: MutableLiveData<Event<String>> = mutableLiveEventOf(null)
    val thirdResult: MutableLiveData<Event<String>> = mutableLiveEventOf(null)
    val fourthResult: MutableLiveData<Event<String>> = mutableLiveEventOf(null)
    val fifthResult: MutableLiveData<Event<String>> = mutableLiveEventOf(null)
    var state: UiState = UiState.IDLE
    /**
     * Hands the constructor's analytics tracker to BaseViewModel2 through its override hook.
     */
    override fun getTracker(): EventTracker = analytics
    @JvmField val resourceProvider: StringProvider = resources
    val appConnect: AppConnect = appConnect
    val options: CandidateFormState = options
}
