/*
 * Fades a title view out as the app bar collapses and hides it once the scrolled fraction reaches
 * the behavior's ratio threshold. Meanwhile the title moves up at a third of the scroll speed.
 */
package header.offset

import com.google.android.material.appbar.AppBarLayout
import com.lorvonix.ui.performance.header.behavior.HeaderTitleBehavior
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.view.View
import kotlin.math.abs

internal class HeaderTitleOffsetListener(
    private val behavior: HeaderTitleBehavior
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        offset: Int
    ) {
        val ratio = abs(offset).toFloat() / appBarLayout.totalScrollRange

        with(behavior) {
            titleView?.let {
                if (ratio >= this.ratio) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                    // Alpha falls linearly to 0 at the threshold: with a threshold of 0.5 and a
                    // ratio of 0.25, alpha is 0.5.
                    it.alpha = 1F - ratio * 1F / this.ratio
                }

                it.layoutParams = (it.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    // Integer division means 30 px scrolled lifts the title 10 px, and 31 px still
                    // lifts it 10 px.
                    topMargin = originalTopMargin - abs(offset) / 3
                }
            }
        }
    }
}
