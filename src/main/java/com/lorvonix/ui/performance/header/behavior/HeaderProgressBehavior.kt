/*
 * Lets a view react to an AppBarLayout in the same CoordinatorLayout. The first time the app bar
 * reports a change, it registers a single offset listener, stores the child as headerView and
 * moves the child's pivot to its top-centre. When the app bar is removed, it unregisters the
 * listener and clears attached, so a later change registers it again. ratio comes from XML
 * attribute 0 and defaults to 0.5.
 */
package com.lorvonix.ui.performance.header.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.di2.StyleableAttrIds
import offset.HeaderProgressOffsetListener

class HeaderProgressBehavior(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<View>() {

    var headerView: View? = null
    var ratio = 0.5f
    var attached = false

    /**
     * Built once with this behavior, so the same instance is both added and removed.
     */
    val scrollListener = HeaderProgressOffsetListener(this)

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdsB)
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
            // The app bar triggers this call repeatedly, so this guard keeps the listener to one
            // registration per attachment.
            if (!attached) {
                attached = true
                dependency.addOnOffsetChangedListener(scrollListener)
                headerView = child
                with(child) {
                    // Scaling or rotating then happens about the top edge at its horizontal
                    // centre. The centre uses integer division, so a width of 101 gives a pivot of
                    // 50.
                    pivotY = 0f
                    pivotX = (measuredWidth / 2).toFloat()
                }
            }
            // We've done everything we needed to, although nothing may have changed.
            true
        }
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        if (dependency is AppBarLayout) {
            dependency.removeOnOffsetChangedListener(scrollListener)
            attached = false
        }
    }

}
