/*
 * Composite button showing an icon, a label and a count badge, inflated through a view binding
 * into this ConstraintLayout. The constructor reads the image, text and enabled state from XML
 * attributes. setCount switches between an empty look and an active look only when the count
 * crosses zero: it tints the label and icon and animates the badge in or out. Enabling and click
 * handling are forwarded to the inner button.
 */
package com.lorvonix.widget.button

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorvonix.R
import androidx.core.content.ContextCompat
import databinding.WidgetBadgeButtonBinding

class BadgeButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved once at construction, one tint for the empty look and one for the active look.
     */
    private val emptyTintColor: Int
    private val activeTintColor: Int
    private val binding: WidgetBadgeButtonBinding
    private var count = 0
    private var imageResId = 0
    private var text: String? = null
    /**
     * setEnabled stores the value here and on the inner button without calling super, so this
     * layout's own isEnabled is left as it was.
     */
    private var enabled : Boolean = true
    /**
     * True while the active look is showing; setCount checks it so that it acts only on a
     * transition across zero.
     */
    private var activated :Boolean =false

    init {
        emptyTintColor = ContextCompat.getColor(context, R.color.colorAppButtonBadgeEmptyTint)
        activeTintColor = ContextCompat.getColor(context, R.color.colorAppButtonBadgeActiveTint)
        val inflater = LayoutInflater.from(context)
        binding = WidgetBadgeButtonBinding.inflate(inflater, this)

        // The typed array must be recycled, hence the finally. Missing attributes give no image,
        // null text and enabled.
        context.obtainStyledAttributes(attrs, R.styleable.BadgeButton).apply {
            try {
                imageResId = getResourceId(R.styleable.BadgeButton_buttonImage, 0)
                text = getString(R.styleable.BadgeButton_buttonText)
                enabled = getBoolean(R.styleable.BadgeButton_enabledState, true)
            } finally {
                recycle()
            }
        }

        // Turning off clipping lets children, such as the animated badge, draw outside this
        // layout's bounds.
        clipChildren = false
        clipToPadding = false

        binding.button.isActivated = false
        updateAppearance()

        // 0 means no buttonImage attribute, so the layout's own image is kept.
        if (imageResId != 0) {
            binding.imageView.setImageResource(imageResId)
        }
        binding.textView.text = text
    }

    private fun updateAppearance() {
        binding.button.isEnabled = enabled
        // A disabled button is drawn at 30% opacity.
        binding.button.alpha = if (enabled) 1f else 0.3f
    }

    @SuppressLint("SetTextI18n")
    fun setCount(c: Int) {
        // Negative counts are ignored, leaving the previous count and look.
        if (c < 0) return

        count = c
        // Going from 0 to 3 activates the button and scales the badge in; going from 3 to 5 only
        // changes the text below.
        if (c > 0 && !activated) {
            activated = true
            binding.button.isActivated = true
            binding.textView.setTextColor(activeTintColor)
            binding.imageView.setColorFilter(activeTintColor)
            binding.badgeCount.visibility = VISIBLE
            val scaleIn = AnimationUtils.loadAnimation(context, R.anim.scale_in)
            binding.badgeCount.animation = scaleIn

        } else if (c == 0 && activated) {
            // Returning to 0 restores the empty tint and plays scale_out. The badge is then hidden
            // with INVISIBLE, which keeps its space in the layout.
            activated = false
            binding.button.isActivated = false
            binding.textView.setTextColor(emptyTintColor)
            binding.imageView.setColorFilter(emptyTintColor)
            val scaleOut = AnimationUtils.loadAnimation(context, R.anim.scale_out)
            binding.badgeCount.animation = scaleOut
            binding.badgeCount.visibility = INVISIBLE
        }
        // Runs on every accepted call, whether or not the look changed.
        binding.badgeCount.text = count.toString()
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateAppearance()
    }

    /**
     * The listener goes to the inner button, so clicks are caught there rather than on this
     * layout.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.button.setOnClickListener(listener)
    }
}
