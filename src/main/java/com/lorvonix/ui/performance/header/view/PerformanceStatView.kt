/*
 * Builds a stat row from an inflated layout, with an icon, a title, a current value, a unit and a
 * target value. The constructor collects the child views into a binding, failing at once if any is
 * missing. It then reads title, current stat, target stat, icon and text size from XML attributes
 * and applies them through the public setters. Text and icon setters write straight to the
 * matching child. setStatValues formats both numbers and colours the current value by whether the
 * target has been met. setStatsTextSize sets one pixel size on the current, unit and target texts,
 * but not on the title.
 */
package com.lorvonix.ui.performance.header.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvonix.ui.performance.header.view.PerformanceStatBinding
import androidx.viewbinding.ViewBindings
import com.lorvonix.R
import app.di2.StyleableAttrIds
import app.extensions.NumberFormats
import listeners.ResourceColorResolver

class PerformanceStatView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: PerformanceStatBinding

    private var title: String? = null
    private var currentStat: String? = null
    private var targetStat: String? = null
    private var icon: Drawable? = null

    /**
     * A dimension resource converted to a whole number of pixels for the current screen density.
     */
    fun getDefaultStatsTextSize() = context.resources.getDimensionPixelSize(R.dimen.performance_header_text_size_body)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_performance_stat, this)
        // The result is discarded. The call only checks that the container exists and throws if it
        // does not.
        requireChildView<ConstraintLayout>(R.id.clContainer)
        binding = PerformanceStatBinding(
            icon = requireChildView(R.id.ivStatIcon),
            currentStat = requireChildView(R.id.tvCurrentStat),
            unit = requireChildView(R.id.tvTl),
            title = requireChildView(R.id.tvStatTitle),
            targetStat = requireChildView(R.id.tvTargetStat)
        )
        background = null

        // When the view is built in code with null attrs, no attributes are read and the layout's
        // own texts and sizes stay.
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableAttrIds.attrIdsF)
            // The finally block recycles the typed array even if reading an attribute throws.
            try {
                title = a.getString(2)
                currentStat = a.getString(0)
                targetStat = a.getString(4)
                icon = a.getDrawable(1)
                // Attribute 3 becomes the stat text size in pixels. When it is absent, the default
                // stats text size is passed.
                val titleHeight = a.getDimension(3, getDefaultStatsTextSize().toFloat())
                setStatsTextSize(titleHeight)
            } finally {
                a.recycle()
            }
        }

        // Only attributes that were present overwrite the layout's text and icon. Absent ones stay
        // null and are skipped.
        title?.let { setTitle(it) }
        currentStat?.let { setCurrentStat(it) }
        targetStat?.let { setTargetStat(it) }
        icon?.let { setIcon(it) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChildView(@IdRes id: Int): T {
        // findChildViewById searches this view's descendants. If the view is missing, or is not of
        // type T (so `as?` yields null), the method throws with the resource name.
        return ViewBindings.findChildViewById<View>(this, id) as? T
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    private fun setTextColor(isAchieved: Boolean) {
        val colorRes = if (isAchieved) R.color.color_driver else R.color.color_primary
        binding.apply {
            currentStat.setTextColor(ResourceColorResolver.resolveColor(context, colorRes))
        }
    }

    fun setStatValues(currentAmount: Double, targetAmount: Double) {
        // Equal values count as achieved. 100.0 against a target of 100.0 uses color_driver, while
        // 99.5 against 100.0 uses color_primary.
        setTextColor(currentAmount >= targetAmount)
        with(binding) {
            // Both numbers go through the shared NumberFormats.decimalFormat, so they are
            // displayed alike.
            currentStat.text = NumberFormats.decimalFormat.format(currentAmount)
            targetStat.text = NumberFormats.decimalFormat.format(targetAmount)
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setCurrentStat(currentStat: String) {
        binding.currentStat.text = currentStat
    }

    fun setTargetStat(targetStat: String) {
        binding.targetStat.text = targetStat
    }

    fun setIcon(icon: Drawable) {
        binding.icon.setImageDrawable(icon)
    }

    /**
     * The size is treated as pixels, not scaled units, so the values from XML and from
     * getDefaultStatsTextSize pass through unchanged.
     */
    fun setStatsTextSize(size: Float) {
        val fontSize = size

        with(binding) {
            currentStat.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            unit.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
            targetStat.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        }
    }

}
