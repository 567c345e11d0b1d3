/*
 * Moves and pads a stat view as the app bar collapses, driven by the fraction of the total scroll
 * range already scrolled. The view, margins and gravity come from a HeaderStatBehavior that this
 * listener reads but does not own. The listener must be registered on the AppBarLayout to receive
 * offsets, and a file-private helper does the linear interpolation for the top margin.
 */
package header.offset

import android.view.Gravity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.lorvonix.ui.performance.header.behavior.HeaderStatBehavior
import kotlin.math.abs

internal class HeaderStatOffsetListener(
    private val behavior: HeaderStatBehavior
) : AppBarLayout.OnOffsetChangedListener {

    @Suppress("MagicNumber")
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        offset: Int
    ) {
        // offset is zero or negative while collapsing, so abs gives the scrolled distance, and
        // ratio runs from 0 when expanded to 1 when fully collapsed.
        val ratio = abs(offset).toFloat() / appBarLayout.totalScrollRange

        with(behavior) {
            statView?.let { view ->
                view.layoutParams = (view.layoutParams as CoordinatorLayout.LayoutParams).apply {
                    // With an end margin, the top margin slides linearly from originalTopMargin
                    // down to endMargin: with original 100, end 40 and ratio 0.5, it is 40 + 60 ×
                    // 0.5 = 70.
                    if (endMargin > 0) {
                        topMargin = interpolateFromEnd(
                            1F,
                            ratio,
                            (originalTopMargin - endMargin).toFloat(),
                            endMargin.toFloat()
                        ).toInt()
                    } else {
                        // Without an end margin, the view simply follows the scroll pixel for
                        // pixel.
                        topMargin = originalTopMargin - abs(offset)
                    }
                }

                // Padding grows from 0 at ratio 0 to startMargin at ratio 1 on the side opposite
                // the gravity edge, and gravities other than LEFT and RIGHT leave padding
                // untouched.
                if (startMargin > 0) {
                    when (gravity) {
                        Gravity.LEFT -> {
                            view.setPadding(
                                view.paddingLeft,
                                view.paddingTop,
                                (startMargin * ratio).toInt(),
                                view.paddingBottom
                            )
                        }

                        Gravity.RIGHT -> {
                            view.setPadding(
                                (startMargin * ratio).toInt(),
                                view.paddingTop,
                                view.paddingRight,
                                view.paddingBottom
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The value between [end] + [range] (at [fraction] 0) and [end] (at [fraction] == [max]), linear in
 * between: with range 60, end 40 and fraction 0.5 of 1 it is 70.
 */
private fun interpolateFromEnd(max: Float, fraction: Float, range: Float, end: Float): Float =
    end + range * (max - fraction) / max
