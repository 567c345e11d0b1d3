/*
 * On each scroll state change, shows the scroll button only while the list can still scroll
 * further down.
 */
package app.trip.request

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

class ScrollVisibilityListener(
    private val fragment: TripRequestFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.binding.scrollButton.isVisible = recyclerView.canScrollVertically(1)
    }
}
