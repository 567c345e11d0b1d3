/*
 * Keeps the account menu's displayed user name in step with the session manager. The view model
 * subscribes itself as a session listener when it is built, copies the profile's driver name into
 * an observable field on each session change, and unsubscribes when it is cleared. Navigation
 * events are exposed through a live-data getter over a private field that starts empty.
 */
package com.lorvonix.ui.account.accountmenu

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.manager.SessionManager2
import app.analytics.EventTracker
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveData
import app.resources.ResourceProvider

class AccountMenuViewModel constructor(
    private val sessionManager: SessionManager2,
    resourceProvider: ResourceProviderImpl,
    private val analytics: EventTracker
) : BaseViewModel(), SessionManager2.SessionListener {

    /**
     * Narrows the injected implementation to the resource interface used inside this class.
     */
    private val resourceProvider: ResourceProvider = resourceProvider

    val userName = ObservableField<String>()

    val navigationEventsLive: MutableLiveData<Event<String>> get() = navigationEvents

    /**
     * Starts with a null value, so observers see nothing until an event is set.
     */
    private val navigationEvents: MutableLiveData<Event<String>> =
        mutableLiveData<Event<String>>(null)

    override fun getAnalytics(): EventTracker = analytics

    init {
        // Registering in init means session changes are received from construction until
        // onCleared.
        sessionManager.addListener(this)
    }

    override fun onSessionChanged(sessionManager: SessionManager2) {
        // When the profile is null the field keeps its previous name rather than being cleared.
        sessionManager.profile?.let {
            userName.set(it.driver.nameSurname)
        }
    }

    override fun onCleared() {
        // Unregistering before super.onCleared stops the manager from calling back into a cleared
        // view model.
        sessionManager.listeners.remove(this)
        super.onCleared()
    }
}
