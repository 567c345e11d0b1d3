package com.dranebex.ui.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Bubble with the number of unread messages; hidden when there are none, "99+" past 99.
 */
class KusUnreadCountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
    }

    fun setUnreadCount(count: Int) {
        if (count <= 0) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            text = if (count > 99) "99+" else count.toString()
        }
    }
}
