package offset

import com.google.android.material.appbar.AppBarLayout
import com.lorvonix.ui.performance.header.behavior.HeaderProgressBehavior
import kotlin.math.abs

/**
 * Shrinks the behavior's header view as the app bar collapses: full size when expanded, down to
 * the behavior's ratio of its size when fully collapsed (with 0.5, half-way gives 0.75). The
 * behavior puts the pivot at the top centre, so the header keeps its top edge.
 */
class HeaderProgressOffsetListener(
    private val behavior: HeaderProgressBehavior
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        offset: Int
    ) {
        val range = appBarLayout.totalScrollRange
        // Offset runs from 0 (expanded) to -totalScrollRange (collapsed).
        val fraction = if (range == 0) 0F else abs(offset).toFloat() / range

        with(behavior) {
            headerView?.let {
                val scale = 1F - (1F - ratio) * fraction
                it.scaleX = scale
                it.scaleY = scale
            }
        }
    }
}
