/*
 * Grid layout manager that rewrites each child's width to a share of the list width and accepts
 * every child's layout params.
 */
package com.lorvonix.ui.trip.evnevo

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EvneVoSpanLayoutManager(context: Context, private val spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // The width is the list width split by span count, less 4 per span; e.g. width 1080 with 3
        // spans gives 360 - 12 = 348.
        lp.width = width / getSpanCount() - 4 * spanCount
        return true
    }
}
