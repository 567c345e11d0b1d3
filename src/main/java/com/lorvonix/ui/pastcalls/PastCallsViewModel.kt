/*
 * Holds past-calls screen state: a tab-selection event exposed read-only over a private
 * MutableLiveData that starts null, plus a tab event handler that is given this view model.
 */
package com.lorvonix.ui.pastcalls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import events.Event
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.extensions.mutableLiveDataOf
import vt.PastCallsTabEventHandler
import app.resources.ResourceProvider

class PastCallsViewModel(
    resourceProvider: ResourceProviderImpl
) : BaseViewModel() {

    private val dependencyProvider: ResourceProvider = resourceProvider

    private val tabSelectEventData: MutableLiveData<Event<Int>> = mutableLiveDataOf(null)
    internal val tabSelectEvent: LiveData<Event<Int>> = tabSelectEventData

    /**
     * Built after the fields above, since property initializers run in declaration order.
     */
    internal val tabEventHandler: PastCallsTabEventHandler =
        PastCallsTabEventHandler(this)
}
