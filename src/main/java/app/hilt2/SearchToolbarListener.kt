package app.hilt2

import app.extensions.postSuccess
import com.lorvonix.widget.toolbar.SearchToolbar

class SearchToolbarListener(private val viewModel: SearchQueryViewModel) :
    SearchToolbar.SearchListener {

    // Queries shorter than three characters clear the search instead of running it
    override fun onTextChanged(value: String) {
        if (value.length >= 3) {
            viewModel.runSearch(value)
        } else {
            onCleared()
        }
    }

    /**
     * Short queries also land here, so the fragment's clearEvent observer empties the list of
     * places found; the typed text stays.
     */
    override fun onCleared() {
        viewModel.clearEventMutable.postSuccess(true)
    }

}
