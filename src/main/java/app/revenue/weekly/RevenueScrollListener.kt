/*
 * Requests more weekly revenue on a scroll with negative dx when the last fully visible item is at
 * least 8 positions past selectedIndex. Each request moves selectedIndex forward by 8.
 */
package app.revenue.weekly

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarix.android.library.widget.recyclerview.AwareRecyclerView

class RevenueScrollListener(private val fragment: RevenueFragment, private val recyclerView: AwareRecyclerView) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.viewModel.run {
            // The listener's own list is measured, not the view passed in
            val lastVisiblePosition =
                (this@RevenueScrollListener.recyclerView.layoutManager as LinearLayoutManager)
                    .findLastCompletelyVisibleItemPosition()
            // For example, with selectedIndex at 0 and item 9 last visible, one request is made
            // and selectedIndex becomes 8. No request is made while isLoading is set.
            if (!overlayManager.isLoading.get()
                && lastVisiblePosition - selectedIndex >= 8
                && dx < 0) {
                selectedIndex += 8
                getWeeklyRevenue(false)
            }
        }
    }
}
