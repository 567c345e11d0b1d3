/*
 * Forwards each scroll of the past-calls list to the fragment's view model, which uses the layout
 * manager and the vertical delta to decide whether to load more trips for the tab type.
 */
package app.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView
import com.lorvonix.domain.model.PastCallsTabType

class PastCallsScrollListener(
    private val fragment: PastCallsFragment,
    private val pastCallsTabType: PastCallsTabType,
    private val recyclerView: AwareRecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Reads the stored AwareRecyclerView rather than the callback argument; the cast throws if
        // any layout manager other than LinearLayoutManager is set.
        fragment.viewModel.checkAndLoadMoreTrips(
            this.recyclerView.layoutManager as LinearLayoutManager,
            dy,
            pastCallsTabType
        )
    }

}
