/*
 * Search screen: a recycler of the places found, filled from a flow keyed by the ViewModel's
 * destinationAddress. setupViews creates the adapter that the observers and the click handler
 * later use, then asks for a first search with no query. A chosen place, from a row tap or from
 * eventSink's onSelect, is marked active, written into the input field and returned as the
 * MAP_SEARCH_RESULT fragment result.
 */
package app.hilt2

import analytics.YandexEventTracker
import android.view.View
import androidx.fragment.app.viewModels
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerBinding
import app.location2.LatLon
import app.map.EventSink
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import dagger.hilt.android.AndroidEntryPoint
import events.EventObserver
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.ChangeListener
import com.lorvonix.R

@AndroidEntryPoint
class SearchQueryFragment : HiltFragmentBase<SearchQueryViewModel, RecyclerBinding>(), AppConnectScreen {

    @Inject
    lateinit var yandexEventTracker: YandexEventTracker
    private lateinit var adapter: SearchQueryAdapter
    private var searchJob: Job? = null
    private val model: SearchQueryViewModel by viewModels()

    /**
     * Built on first use and kept for the fragment's life. requireContext throws if that first use
     * comes before the fragment is attached.
     */
    val eventSink: EventSink by lazy {
        EventSink(requireContext(), yandexEventTracker)
    }

    override fun getViewLabel(): String {
        return getString(R.string.screen_label_search_query)
    }

    fun getScreenName(): String {
        return "MAP_SEARCH_QUERY"
    }

    override fun getLayoutId(): Int = R.layout.fragment_search_query

    override fun setupViews(view: View) {
        yandexEventTracker.currentScreen = "SearchQuery"
        binding.searchBinding.toolbar.binding.mInputField.requestFocus()
        // Passing onDestinationClick makes a row tap take the same path as eventSink's onSelect.
        adapter = SearchQueryAdapter(::onDestinationClick)
        binding.recyclerView.adapter = adapter
        // A null query still publishes destinationAddress, and through its observer this starts
        // the first result collection.
        viewModel.runSearch(null)
        viewModel.observeDestinationUpdate()
    }

    override val viewModel: SearchQueryViewModel get() = model

    override fun bindObservers() {
        super.bindObservers()
        viewModel.destinationAddress.observe(viewLifecycleOwner) {
            updateLocation(it)
        }
        viewModel.clearEvent.observe(viewLifecycleOwner, EventObserver {
            clearSearch()
        })
        eventSink.onSelect.observe(viewLifecycleOwner, EventObserver {
            onDestinationClick(it)
        })
        // popUp closes the screen through the activity's back handling.
        eventSink.popUp.observe(viewLifecycleOwner, EventObserver {
            requireActivity().onBackPressed()
        })
    }

    private fun clearSearch() {
        // A query under three letters, or the field emptied by the clear button: the places found
        // go, what is typed stays.
        adapter.submitList(listOf())
    }

    private fun onDestinationClick(item: ChangeListener) {
        // Only the row with the clicked placeId ends up active, and every other row is copied with
        // isActive false. For example, rows a, b and c with a click on b give false, true, false.
        adapter.currentList.map {
            it.copy(isActive = it.placeId == item.placeId)
        }.let { adapter.submitList(it) }
        binding.searchBinding.toolbar.binding.mInputField.setText(item.title)
        // The screen that opened the search (the ongoing trip) gets the place, and the search closes.
        setFragmentResult("MAP_SEARCH_RESULT", bundleOf("searchResultLocation" to item.location, "callAddress" to item.title))
        // With no location, the fragment result is still set but nothing goes to eventSink.
        item.location?.let { eventSink.emitLocation(it, item.address.orEmpty()) }
    }

    private fun updateLocation(it: Pair<LatLon, String>?) {
        // Each location update starts a new collection and cancels the earlier one; collection
        // ends with the view.
        searchJob?.cancel()
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            CallEntityUseCase(viewModel.resourceProvider).execute(it).collect {
                // Posting defers submitList to the recycler's message queue, and a null emission
                // becomes an empty list.
                binding.recyclerView.post {
                    adapter.submitList(it ?: listOf())
                }
            }
        }
    }
}
