/*
 * Links a title view to an AppBarLayout in the same CoordinatorLayout through an offset listener
 * that is built from this behavior. On the first app bar change it registers the listener, stores
 * the child as titleView and saves the child's top margin as originalTopMargin. ratio is read from
 * XML attribute 0 and defaults to 0.1. When the app bar is removed, the listener is unregistered
 * and attached is reset, so the next change registers it again and reads the margin again.
 */
package com.lorvonix.ui.performance.header.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.di2.StyleableAttrIds
import header.offset.HeaderTitleOffsetListener

/**
 * Directly manipulates header view.
 */
class HeaderTitleBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>() {

    /**
     * Stays -1 until the behavior attaches to an app bar.
     */
    var originalTopMargin = -1
    var titleView: View? = null
    var ratio = 0.1f
    var attached = false

    internal val scrollListener = HeaderTitleOffsetListener(this)

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdsD)
            ratio = a.getFloat(0, ratio)
            a.recycle()
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency is AppBarLayout

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency !is AppBarLayout) {
            // We have not made any changes here, the dependency did.
            false
        } else {
            // This guard keeps repeated app bar changes from adding the listener more than once or
            // overwriting the saved margin.
            if (!attached) {
                attached = true

                dependency.addOnOffsetChangedListener(scrollListener)
                titleView = child

                with(child) {
                    val lp = layoutParams as CoordinatorLayout.LayoutParams
                    originalTopMargin = lp.topMargin
                }
            }
            // We've done everything we needed to, although nothing may have changed.
            true
        }
    }

    /**
     * titleView and originalTopMargin keep their values after removal. They are replaced on the
     * next attachment.
     */
    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        if (dependency is AppBarLayout) {
            dependency.removeOnOffsetChangedListener(scrollListener)
            attached = false
        }
    }

}
