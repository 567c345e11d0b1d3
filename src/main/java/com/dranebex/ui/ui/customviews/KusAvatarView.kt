package com.dranebex.ui.ui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * Round avatar of a chat participant: the picture at the url when there is one, else the initials
 * of the name.
 */
class KusAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val initialsView = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.GRAY)
        }
    }

    private val imageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        clipToOutline = true
        background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
    }

    init {
        addView(initialsView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAvatarView(name: String?, avatarUrl: String?) {
        initialsView.text = initialsOf(name)
        if (avatarUrl.isNullOrEmpty()) {
            Glide.with(this).clear(imageView)
            imageView.visibility = GONE
        } else {
            imageView.visibility = VISIBLE
            Glide.with(this).load(avatarUrl).into(imageView)
        }
    }

    companion object {
        /** First letters of the first two words, upper-cased; empty for no name. */
        fun initialsOf(name: String?): String =
            name.orEmpty().trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
                .take(2).joinToString("") { it.first().uppercase() }
    }
}
