/*
 * Holds the account menu's state: the signed-in profile's display name and a one-shot navigation
 * state. It also reports the screen's visibility to AppConnect screen tracking. It registers
 * itself as a session listener at construction and unregisters in onCleared, so session changes
 * reach it for its whole lifetime. onStart and onStop send viewStarted and viewStopped with the
 * same class name and title.
 */
package app.accountmenu

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.extensions.toMutableLiveData
import app.feedback2.ResourceProvider as FeedbackResourceProvider
import app.manager.SessionManager2
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import events.Event

class AccountMenuViewModel(
    private val sessionManager: SessionManager2,
    resourceProvider: FeedbackResourceProvider,
    val analytics: EventTracker,
    private val appConnect: AppConnect
) : BaseViewModel2(), SessionManager2.SessionListener {

    /**
     * This assignment compiles only because the feedback provider is also an
     * app.resources.ResourceProvider. The screen-tracking title is read through this field.
     */
    val resourceProvider: ResourceProvider = resourceProvider

    val profileName = ObservableField<String>()

    private val stateFlow: MutableLiveData<Event<String>?> = null.toMutableLiveData()
    /**
     * This is the same MutableLiveData instance as stateFlow, so observers see every value set on
     * it.
     */
    val liveState = stateFlow

    init {
        with(sessionManager) {
            addListener(this@AccountMenuViewModel)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // The start is reported on every onStart, as the stop is on every onStop. The name and
        // label must match in both calls.
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                AccountMenuViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.text_account_menu_title)
            )
        )
    }

    override fun getTracker(): EventTracker {
        return analytics
    }

    override fun onSessionChanged(sessionManager: SessionManager2) {
        // A null profile leaves profileName unchanged rather than clearing it.
        sessionManager.profile?.let {
            this.profileName.set(it.driver.nameSurname)
        }
    }

    override fun onCleared() {
        sessionManager.run {
            removeSessionListener(this@AccountMenuViewModel)
        }
        super.onCleared()
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                AccountMenuViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.text_account_menu_title)
            )
        )
    }

}
