/*
 * Loads past successful or cancelled trips for a tab into a LiveData list, one page at a time,
 * adding each page to the rows already shown. loadPastTrips maps the tab to a trip type and asks
 * the use case for trips after a skip offset. checkAndLoadMoreTrips calls it on downward scrolls
 * that reach the last row, and refreshTrips clears the state and starts again from offset zero.
 * The loadGeneration counter, read by loadPastTrips and raised by refreshTrips, lets replies from
 * before a refresh be dropped.
 */
package app.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.toMutableLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import app.viewmodel2.DefaultErrorMessage
import app.extensions.execute
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvonix.domain.model.PastCallsTabType
import com.lorvonix.domain.model.PastTripType
import com.lorvonix.domain.model.parammodel.PastTripParamModel
import com.lorvonix.domain.model.uimodel.MineTorUIModel
import com.lorvonix.domain.usecase.getpastsuccessfultrips.GetPastTripsUseCase

class CallTabsViewModel(
    private val resources: ResourceProvider,
    private val getPastTripsUseCase: GetPastTripsUseCase
) : BaseViewModel2() {

    val trips: LiveData<MutableList<MineTorUIModel>?> get() = _trips
    private val _trips: MutableLiveData<MutableList<MineTorUIModel>?> = null.toMutableLiveData()

    var hasMorePages = true
        private set

    var loadedTripCount: Int = 0
        private set

    private var loadGeneration = 0

    /**
     * With checkIfListEmpty true, the call is skipped while trips are already loaded, and only in
     * that mode are errors shown; page and refresh loads pass false, so they always fetch and fail
     * silently.
     */
    fun loadPastTrips(type: PastCallsTabType, page: Int, checkIfListEmpty: Boolean) {
        if (
            checkIfListEmpty &&
            _trips.value != null && _trips.value.isNullOrEmpty().not()
        ) {
            return
        }
        val pastTripType = when (type) {
            PastCallsTabType.TRIPS -> {
                PastTripType.SUCCESSFUL
            }
            PastCallsTabType.CANCELS -> {
                PastTripType.CANCELLED
            }
        }
        // Captured per request; if refreshTrips has raised loadGeneration before the reply
        // arrives, onSuccess returns without touching the new list.
        val generation = loadGeneration
        execute(
            serviceCall = {
                getPastTripsUseCase.executeApi(
                    PastTripParamModel(
                        pastTripType = pastTripType,
                        skip = page
                    )
                )
            },
            onSuccess = {
                if (generation != loadGeneration) return@execute
                val success: MutableList<MineTorUIModel> = mutableListOf()
                _trips.value?.let {
                    // The old rows come first, then the new page: with 20 loaded and 10 returned
                    // the list has 30 rows and loadedTripCount becomes 30, the next skip. An empty
                    // page sets hasMorePages to false, which stops further paging.
                    success += _trips.value!!.toList()
                }
                success += it
                _trips.value = success
                loadedTripCount += it.size
                hasMorePages = it.isNotEmpty()
            },
            onError = {
                if (checkIfListEmpty) {
                    showError(it, resources, DefaultErrorMessage())
                }
            }
        )
    }

    /**
     * Loads the next page once the list is scrolled down to its last row, while pages remain and
     * no load is running.
     */
    fun checkAndLoadMoreTrips(layoutManager: LinearLayoutManager, dy: Int, type: PastCallsTabType) {
        // Upward or zero scrolls do nothing, and so does a scroll while the shared loading flag is
        // set, so one scroll burst does not queue duplicate requests.
        if (dy <= 0 || !hasMorePages || overlayManager.isLoading.get()) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            // The count of trips loaded so far is passed as the skip offset, not a page index.
            loadPastTrips(type, loadedTripCount, false)
        }
    }

    /**
     * Pull to refresh: drops the loaded trips and loads the first page again.
     */
    fun refreshTrips(type: PastCallsTabType) {
        // Raised before clearing so any reply still in flight is discarded rather than appended to
        // the empty list.
        loadGeneration++
        _trips.value = null
        loadedTripCount = 0
        hasMorePages = true
        loadPastTrips(type, 0, false)
    }
}
