/*
 * A card-style button that inflates its layout into itself, takes its label from one styled
 * attribute and sends clicks to the inner button view. The label starts as the XML value and can
 * later be replaced through setButtonText.
 */
package com.lorvonix.widget.button

import databinding.ArrowCardBinding
import app.di2.StyleableAttrIds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class ArrowCardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?

) : ConstraintLayout(context, attrs, 0) {

    val binding: ArrowCardBinding
    val label: String?

    init {
        LayoutInflater.from(context)
            .inflate(2131558736, this)
        // Binding has to follow the inflate call, because it looks up the children that were just
        // added to this view.
        binding = ArrowCardBinding.bind(this)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrIds.attrIdsA)
        try {
            // Index 0 is a position within StyleableAttrIds.attrIdsA, and a missing attribute
            // gives null. The finally block recycles the array even if reading fails.
            label = typedArray.getString(0)
        } finally {
            typedArray.recycle()
        }
        setClipChildren(false)
        setClipToPadding(false)
        binding.label.text = label
    }

    /**
     * Only the shown text changes here; the label property keeps its original XML value.
     */
    fun setButtonText(buttonText: String?) {
        binding.label.text = buttonText
    }

    /**
     * The listener goes to the inner button rather than this layout, so the container itself never
     * gets a listener of its own.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.button.setOnClickListener(l)
    }
}
