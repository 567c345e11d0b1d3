/*
 * Starts loading the next revenue page from the fragment's view model when the user scrolls the
 * list downward near its end.
 */
package app.ui.common2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView

class PaginationScrollListener(
    private val fragment: PelneLinRevenueFragment,
    private val recyclerView: AwareRecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val viewModel = fragment.viewModel
        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val visibleCount = layoutManager.childCount
        val totalCount = layoutManager.itemCount

        // Loads the next page when scrolling down within 10 items of the end
        if (
            viewModel.canLoadMore &&
            !viewModel.isLoading &&
            dy > 0 &&
            firstVisible + visibleCount >= totalCount - 10
        ) {
            // Example: with firstVisible 35, 8 visible and 50 in total, 43 >= 40, so a load
            // starts. isLoading stays true until that request returns, which stops repeat loads.
            viewModel.loadRevenue(false)
        }
    }
}
