/*
 * Holds the chosen past-calls tab as LiveData of one-shot events, starting empty, and owns the tab
 * listener that posts taps into it.
 */
package app.loyalty.pastcalls

import androidx.lifecycle.LiveData
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import events.Event

class PastCallsViewModel(val resources: ResourceProvider) : BaseViewModel2() {

    val selectedTabState = null.toMutableLiveData<Event<Int>>()
    val selectedTab: LiveData<Event<Int>> = selectedTabState
    val tabListener = PastCallsTabSelectedListener(this)
}
