/*
 * Combines a checkbox and a clickable spannable text view in a LinearLayout. The layout is
 * inflated and bound first, then span colour and font family are read from XML and pushed into the
 * text view. Checkbox listeners go to the bound CheckBox. Span-click listeners go to the text view
 * only through setOnClickSpannableListener. setSpanText shows or hides the inflated content
 * depending on whether the text is null.
 */
package com.lorvonix.widget.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.span.ClickSpanListener
import com.lorvonix.R
import databinding.WidgetSpannableCheckBoxViewBinding

class SpannableCheckBoxView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    /**
     * Holds resource ids, with 0 meaning unset. The setters only change these fields and do not
     * reach the text view after init.
     */
    private var textSpanColor: Int = 0
    private var textSpanFontFamily: Int = 0
    private lateinit var binding: WidgetSpannableCheckBoxViewBinding
    /**
     * setClickSpannableListener only stores the listener here, while setOnClickSpannableListener
     * also passes it on to the text view.
     */
    private var clickSpannableListener: ClickSpanListener? = null
    fun getTextSpanColor(): Int {
        return textSpanColor
    }

    fun setTextSpanColor(value: Int) {
        textSpanColor = value
    }

    fun getTextSpanFontFamily(): Int {
        return textSpanFontFamily
    }

    fun setTextSpanFontFamily(value: Int) {
        textSpanFontFamily = value
    }

    fun getClickSpannableListener() = clickSpannableListener

    fun setClickSpannableListener(listener: ClickSpanListener?) {
        this.clickSpannableListener = listener
    }

    init {
        // Must come first: onInflate sets the lateinit binding that every later step reads.
        onInflate(
            LayoutInflater.from(context)
                .inflate(R.layout.widget_spannable_check_box_view, this, false)
        )

        context.obtainStyledAttributes(attrs, R.styleable.SpannableCheckBoxView).apply {
            try {
                textSpanColor = getResourceId(
                    R.styleable.SpannableCheckBoxView_spanColor,
                    0
                )
                textSpanFontFamily = getResourceId(
                    R.styleable.SpannableCheckBoxView_spanFontFamily,
                    0
                )
            } finally {
                recycle()
            }
        }

        // A zero colour is skipped so the text view keeps its own value, while the font family is
        // assigned even when it is 0.
        if (textSpanColor != 0) {
            binding.spannableTextView.spanColor = textSpanColor
        }
        binding.spannableTextView.spanFontFamily = textSpanFontFamily
        // Re-registers the listener the text view already holds; this class's own field is not
        // used here.
        binding.spannableTextView.setOnClickSpannableListener(
            binding.spannableTextView.clickSpannableListener
        )
    }

    /**
     * Adds the inflated root as a child of this layout and binds to it.
     */
    private fun onInflate(view: View) {
        addView(view)
        binding = WidgetSpannableCheckBoxViewBinding.bind(view)
    }

    /**
     * Kullandığımız clickable spannable textview için click listener'ı ayarlar.
     */
    fun setOnClickSpannableListener(listener: ClickSpanListener?) {
        // Kept here as well, so getClickSpannableListener returns it.
        this.clickSpannableListener = listener
        binding.spannableTextView.setOnClickSpannableListener(listener)
    }

    fun getCheckBox(): CheckBox = binding.checkbox

    fun setSpanText(text: String?) {
        // binding.root is the inflated child, so null text collapses the whole content with GONE
        // while this layout itself stays visible. Any non-null text, even empty, shows it.
        binding.root.visibility = if (text != null) View.VISIBLE else View.GONE
        binding.spannableTextView.setSpanText(text)
    }

    fun setChecked(checked: Boolean) {
        // A real state change here also fires the listener set through setOnCheckedChangeListener.
        binding.checkbox.isChecked = checked
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        binding.checkbox.setOnCheckedChangeListener(listener)
    }

    fun setOnCheckBoxClickListener(listener: OnClickListener) {
        // Fires on user clicks, not on setChecked.
        binding.checkbox.setOnClickListener(listener)
    }

}
