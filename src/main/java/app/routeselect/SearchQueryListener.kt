package app.routeselect

import app.extensions.orEmpty
import app.extensions.postSuccess
import com.lorvonix.widget.toolbar.SearchToolbar

class SearchQueryListener(private val viewModel: RouteSelectionViewModel) :
    SearchToolbar.SearchListener {
    override fun onTextChanged(query: String) {
        // Queries shorter than three characters, or equal to the shown address, close the search
        if (query.length < 3 || query == viewModel.addressNameLive.value.orEmpty()) {
            onCleared()
        } else {
            // The current selection, possibly still null, travels with the query.
            viewModel.locationQuery.value = Pair(viewModel.selectedLocation, query)
        }
    }

    override fun onCleared() {
        viewModel.searchDismissed.postSuccess(true)
    }
}
