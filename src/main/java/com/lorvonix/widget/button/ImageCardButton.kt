/*
 * A card row with an icon, a subtitle and a count badge. It is set up from two styled attributes
 * at inflation and can be updated later through setters. Clicks are sent to the inner button view,
 * and setText and setImageResource keep their fields in step with what is shown.
 */
package com.lorvonix.widget.button

import app.binding.ActionRowBinding
import app.di2.StyleableAttrIds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

class ImageCardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    @JvmField
    var text: String? = null

    var imageResId = 0

    val binding: ActionRowBinding

    init {
        LayoutInflater.from(context).inflate(2131558742, this)

        binding = ActionRowBinding.bind(this)

        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdsE)
        try {
            // A result of 0 means the attribute is absent, which leaves the layout's own icon in
            // place when checked below.
            imageResId = typedArray.getResourceId(0, 0)

            // Index 1 of attrIdsE holds the subtitle, which is null when it is not set.
            text = typedArray.getString(1)
        } finally {
            typedArray.recycle()
        }

        setClipChildren(false)
        setClipToPadding(false)
        if (imageResId != 0) {
            binding.icon.setImageResource(imageResId)
        }
        binding.subtitleText.text = text
    }

    fun setImageResource(imageResId: Int) {
        this.imageResId = imageResId
        binding.icon.setImageResource(imageResId)
    }

    fun setBadgeAmountText(i: Int) {
        // The badge shows only for positive counts, but the text is always written. For example, 0
        // sets "0" on a badge that is GONE.
        binding.tabBadgeIcon.visibility = if (i > 0) VISIBLE else GONE
        binding.tabBadgeIcon.text = i.toString()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    /**
     * The text field and the shown subtitle are both updated, so reading text afterwards matches
     * the view.
     */
    fun setText(text: String?) {
        this.text = text
        binding.subtitleText.text = text
    }
}
