/*
 * Holds the state behind the search screen. destinationAddress pairs the last known location with
 * the current query, and clearEvent tells the screen to empty its results. runSearch and the
 * toolbar listener write these, and the fragment observes them. The lifecycle callbacks report
 * screen start and stop to the screen tracker, using the class name and the screen label.
 */
package app.hilt2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.orEmpty
import app.extensions.postSuccess
import app.extensions.toMutableLiveData
import app.location2.LatLon
import app.location2.LocationProvider
import app.location2.LocationProviderImpl
import app.resources.ResourceProvider
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.viewmodel2.BaseViewModel2
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase
import events.Event
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SearchQueryViewModel(

    searchRepository: LocationProviderImpl,

    val destinationUpdatedUseCase: DestinationUpdatedUseCase,

    val appConnect: AppConnect,

    resourceProvider: ResourceProviderImpl

) : BaseViewModel2() {

    /**
     * Exposes the constructor's provider under its interface type. resourceProvider below does the
     * same, and the fragment reads it to build its use case.
     */
    val searchRepository: LocationProvider = searchRepository

    val resourceProvider: ResourceProvider = resourceProvider

    private val destinationAddressMutable: MutableLiveData<Pair<LatLon, String>?> =
        null.toMutableLiveData()

    val destinationAddress: LiveData<Pair<LatLon, String>?> = destinationAddressMutable

    /**
     * Public and mutable so SearchToolbarListener can post clear events to it directly.
     */
    val clearEventMutable: MutableLiveData<Event<Boolean>> = null.toMutableLiveData()

    val clearEvent: LiveData<Event<Boolean>> = clearEventMutable

    /**
     * Start is reported on every onStart, stop on every onStop.
     */
    override fun onStart(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStarted(
            ScreenTrackingAttributes(
                SearchQueryViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.screen_label_search_query)
            )
        )
    }

    override fun onCleared() {
        clearEventMutable.postSuccess(true)
        super.onCleared()
    }

    override fun onStop(owner: LifecycleOwner) {
        appConnect.screenTracker.viewStopped(
            ScreenTrackingAttributes(
                SearchQueryViewModel::class.java.simpleName,
                resourceProvider.getString(R.string.screen_label_search_query)
            )
        )
    }

    /**
     * Assigning value directly works because viewModelScope runs on the main dispatcher. Only the
     * first half of the pair from fetchLastLocation is kept, and the query fills the other half.
     */
    fun runSearch(query: String?) = viewModelScope.launch {
        val lastLocation = searchRepository.fetchLastLocation()
        destinationAddressMutable.value = Pair(lastLocation.first, query.orEmpty())
    }

    /**
     * Each call adds a collector that lives until the ViewModel is cleared, and every destination
     * update shows the loading state.
     */
    fun observeDestinationUpdate() = viewModelScope.launch {
        destinationUpdatedUseCase.subscribe.collect {
            showLoading()
        }
    }
}
