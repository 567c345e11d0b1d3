/*
 * Sizes and places a PerformanceStatView that depends on an AppBarLayout, and shares that layout
 * state with an offset listener built from this behavior. On the first app bar change it registers
 * the listener and records the app bar width and the stat view. It then sets the view's width to
 * half that width, saves the original top margin and picks a horizontal gravity. Finally it fades
 * the view in. Removing the app bar unregisters the listener and resets attached, so the next
 * change repeats this setup. startMargin and endMargin come from XML attributes 0 and 2 and
 * default to 0.
 */
package com.lorvonix.ui.performance.header.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.lorvonix.ui.performance.header.view.PerformanceStatView
import app.di2.StyleableAttrIds
import header.offset.HeaderStatOffsetListener

class HeaderStatBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<PerformanceStatView>() {

    var attached = false
    var parentWidth = 0
    var statView: PerformanceStatView? = null
    /**
     * Stays -1 until the first attachment stores the layout's top margin.
     */
    var originalTopMargin = -1

    var gravity = 0
    var startMargin = 0
    var endMargin = 0

    internal val scrollListener = HeaderStatOffsetListener(this)

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdsC)
            val titleHeight = a.getDimensionPixelSize(1, -1)
            startMargin = a.getDimensionPixelSize(0, startMargin)
            endMargin = a.getDimensionPixelSize(2, endMargin)
            a.recycle()
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: PerformanceStatView, dependency: View): Boolean =
        dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: PerformanceStatView, dependency: View): Boolean {
        return if (dependency !is AppBarLayout) {
            // We have not made any changes here, the dependency did.
            false
        } else {
            if (!attached) {
                attached = true

                dependency.addOnOffsetChangedListener(scrollListener)
                // The width is read once per attachment. A change in app bar width after that does
                // not resize the stat view.
                parentWidth = dependency.measuredWidth
                statView = child
                // The with block evaluates to lp.topMargin, which becomes originalTopMargin.
                originalTopMargin = with(child) {
                    getDefaultStatsTextSize()

                    val lp = layoutParams as CoordinatorLayout.LayoutParams
                    // Half the app bar width, so a 1080 px app bar gives a 540 px stat view.
                    lp.width = parentWidth / 2
                    // Assigning layoutParams back makes the view request a new layout with the
                    // changed width.
                    layoutParams = lp

                    val originalTopMargin = lp.topMargin
                    val stat = lp.gravity

                    // Each case tests that all bits of the constant are present in the layout
                    // gravity. LEFT is checked first. A gravity with neither constant's bits, such
                    // as center_horizontal, keeps the previous value, which is 0 at first.
                    gravity = when {
                        (stat and Gravity.LEFT) == Gravity.LEFT -> Gravity.LEFT
                        (stat and Gravity.RIGHT) == Gravity.RIGHT -> Gravity.RIGHT
                        else -> gravity
                    }
                    originalTopMargin
                }

                // The view becomes visible only once the behavior has attached, and it appears
                // with the platform fade_in animation.
                child.setAnimation(AnimationUtils.loadAnimation(child.context, android.R.anim.fade_in))
                child.visibility = View.VISIBLE
            }
            // We've done everything we needed to, although nothing may have changed.
            true
        }
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: PerformanceStatView, dependency: View) {
        if (dependency is AppBarLayout) {
            dependency.removeOnOffsetChangedListener(scrollListener)
            attached = false
        }
    }

}
