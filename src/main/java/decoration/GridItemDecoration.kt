package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds even spacing between the cells of a grid list (half the gap on each inner side, none on
 * the outer edges), so that every column keeps the same width.
 */
class GridItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /** Gap between two neighbouring cells, 8dp in pixels. */
    private val spacing: Int = (GAP_DP * context.resources.displayMetrics.density + 0.5f).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // Inner edges get half the gap each; the first and last columns keep their outer edge.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Every row but the first is pushed down by the full gap.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }

    private companion object {
        const val GAP_DP = 8
    }
}
