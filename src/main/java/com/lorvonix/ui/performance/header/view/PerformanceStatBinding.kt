package com.lorvonix.ui.performance.header.view

import android.widget.ImageView
import android.widget.TextView

/**
 * The views of one [PerformanceStatView] row, looked up once after the row's layout is inflated.
 */
class PerformanceStatBinding(
    val icon: ImageView,
    val currentStat: TextView,
    val unit: TextView,
    val title: TextView,
    val targetStat: TextView,
)
