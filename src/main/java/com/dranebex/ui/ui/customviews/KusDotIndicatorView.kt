package com.dranebex.ui.ui.customviews

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * Three dots fading in turn while an agent is typing. startAnimation restarts the fade, so calling
 * it on every bind of a recycled row is safe.
 */
class KusDotIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val animators = mutableListOf<ObjectAnimator>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (6 * resources.displayMetrics.density).toInt()
        repeat(DOT_COUNT) {
            val dot = View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(0xFF9E9E9E.toInt())
                }
            }
            addView(dot, LayoutParams(size, size).apply { marginEnd = size / 2 })
        }
    }

    fun startAnimation() {
        stopAnimation()
        for (i in 0 until childCount) {
            animators += ObjectAnimator.ofFloat(getChildAt(i), View.ALPHA, 0.3f, 1f).apply {
                duration = DOT_DURATION_MS
                startDelay = i * DOT_DURATION_MS / DOT_COUNT
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }
    }

    fun stopAnimation() {
        animators.forEach { it.cancel() }
        animators.clear()
    }

    override fun onDetachedFromWindow() {
        stopAnimation()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOT_COUNT = 3
        const val DOT_DURATION_MS = 450L
    }
}
