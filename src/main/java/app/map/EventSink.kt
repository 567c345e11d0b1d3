package app.map

import analytics.YandexEventTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.extensions.postSuccess
import app.location2.LatLon
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SuggestSession
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import events.Event
import javax.inject.Inject
import model.ChangeListener

/**
 * Map view model shared by the route selection screen and its search screen (both take it from
 * the activity), so a place picked on one reaches the other. It also holds the Yandex search
 * manager and the suggest session the search screen types into.
 */
@HiltViewModel
class EventSink @Inject constructor(
    @ApplicationContext val context: Context,
    val yandexEventTracker: YandexEventTracker,
) : ViewModel() {

    /**
     * Created on first use; suggest sessions come from it.
     */
    @JvmField
    val searchManager: Lazy<SearchManager> = lazy {
        SearchFactory.getInstance().createSearchManager(SearchManagerType.COMBINED)
    }

    /**
     * One suggest session for the whole screen pair; the search screen resets it when the query is
     * cleared.
     */
    @JvmField
    val suggestSession: Lazy<SuggestSession> = lazy { searchManager.value.createSuggestSession() }

    private val selectEvents = MutableLiveData<Event<ChangeListener>>()

    // A place picked from the route selection list
    val onSelect: LiveData<Event<ChangeListener>> = selectEvents

    private val locationEvents = MutableLiveData<Event<Pair<LatLon, String>>>()

    // A location (with its address) chosen on the search screen
    val onLocation: LiveData<Event<Pair<LatLon, String>>> = locationEvents

    private val popUpEvents = MutableLiveData<Event<Boolean>>()

    // Tells the search screen to close
    val popUp: LiveData<Event<Boolean>> = popUpEvents

    val navigateToSearchEvent = MutableLiveData<Event<String>>()

    val navigateToMapEditEvent = MutableLiveData<Event<Boolean>>()

    fun emit(item: ChangeListener) {
        selectEvents.postSuccess(item)
    }

    /**
     * Hands the chosen location to the route selection screen and closes the search screen.
     */
    fun emitLocation(location: LatLon, address: String) {
        locationEvents.postSuccess(location to address)
        popUpEvents.postSuccess(true)
    }

    companion object
}
