/*
 * A button made of a themed AppCompatButton placed beneath an inflated icon and label, all
 * configured from styled attributes. An optional style resource supplies three things: the
 * button's theme, the label's text appearance and, when present, a fixed button height. The icon
 * is tinted with an explicit color or with the label's color, and the text color and left padding
 * are applied last. Clicks go to the created button rather than this layout. The text and style
 * fields are read once and are not changed by setText.
 */
package com.lorvonix.widget.button

import app.binding.ImageLabelBinding
import app.di2.StyleableAttrIds

import androidx.core.widget.TextViewCompat

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

class TextImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    val binding: ImageLabelBinding
    val button: AppCompatButton

    @JvmField
    val text: String?
    val textColor: Int
    val textPaddingLeft: Int
    val imageTintColor: Int
    val imageResId: Int
    val themeResId: Int
    /**
     * This stays 0 unless the style supplies a layout_height, and 0 makes the button wrap its
     * content.
     */
    var buttonHeight = 0

    init {
        LayoutInflater.from(context).inflate(2131558746, this)
        binding = ImageLabelBinding.bind(this)

        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdsH)
        try {
            // These indexes are positions within StyleableAttrIds.attrIdsH, so reordering
            // that array changes which value each read returns.
            themeResId = typedArray.getResourceId(2, 0)
            imageResId = typedArray.getResourceId(0, 0)
            imageTintColor = typedArray.getColor(1, 0)
            text = typedArray.getString(3)
            textColor = typedArray.getColor(4, 0)
            textPaddingLeft = typedArray.getDimensionPixelSize(5, 0)
        } finally {
            typedArray.recycle()
        }
        // The height is read from the style resource itself, not from this view's attributes.
        if (themeResId != 0) {
            val wrapper: TypedArray = context.obtainStyledAttributes(
                themeResId, intArrayOf(
                    android.R.attr.layout_height
                )
            )
            try {
                buttonHeight = wrapper.getDimensionPixelSize(0, 0)
            } catch (ex: java.lang.Exception) {
                // The height stays 0 when the style gives no usable layout_height.
            } finally {
                wrapper.recycle()
            }
        }
        setClipChildren(false)
        setClipToPadding(false)
        // When a style is present, the button is created inside a ContextThemeWrapper so the
        // style's theme applies. The same style also sets the label's text appearance.
        button = if (themeResId != 0) {
            AppCompatButton(ContextThemeWrapper(context, themeResId), null, 0).apply {
                TextViewCompat.setTextAppearance(
                    binding.textView, themeResId
                )
            }
        } else {
            // With no style, a plain button has its background removed, so only the inflated
            // content shows.
            AppCompatButton(context).apply {
                background = null
            }
        }
        // Index 0 makes the button the first child, so it draws before the icon and label in the
        // default drawing order.
        addView(
            button, 0,
            if (buttonHeight == 0) {
                ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            } else {
                ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, buttonHeight)
            }
        )
        if (imageResId != 0) {
            binding.icon.setImageResource(imageResId)
            // A color value of 0 counts as unset. The fallback reads the label's color before
            // textColor is applied further down, so it reflects the text appearance rather than
            // textColor.
            if (imageTintColor != 0) {
                binding.icon.setColorFilter(imageTintColor, PorterDuff.Mode.SRC_IN)
            } else {
                binding.icon.setColorFilter(binding.textView.currentTextColor, PorterDuff.Mode.SRC_IN)
            }
        }
        binding.textView.text = text
        // Only the left padding is replaced; the other three sides keep their current values.
        binding.textView.setPadding(
            textPaddingLeft,
            binding.textView.paddingTop,
            binding.textView.paddingRight,
            binding.textView.paddingBottom
        )
        // A value of 0 leaves the text-appearance color as it is.
        if (textColor != 0) {
            binding.textView.setTextColor(textColor)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    /**
     * This changes only the shown label; the text field keeps the value read from the attributes.
     */
    fun setText(text: String) {
        binding.textView.text = text
    }
}
