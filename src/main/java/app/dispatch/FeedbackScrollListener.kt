/*
 * Asks for the next page of comments while the user scrolls down near the list's end, reading the
 * fragment's view model on every scroll event.
 */
package app.dispatch

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class FeedbackScrollListener(
    private val fragment: FeedbacksFragment,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.viewModel

        val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount

        // Load the next page once the list is within ten items of its end.
        val isNearEnd = firstVisibleItemPosition + visibleItemCount >= totalItemCount - 10

        // Nothing is requested while overlayManager.started is set or on upward scrolls. With 100
        // items, 6 visible from position 85, the check gives 91 >= 90 and loads from
        // commentOffset.
        if (!viewModel.overlayManager.started.get() && dy > 0 && isNearEnd) {
            viewModel.loadComments(viewModel.commentOffset, false)
        }
    }
}
