/*
 * Text view that strips pairs of '*' markers from its text and puts a ClickableLinkSpan over each
 * enclosed run, with span color, size, font and the lineDraw flag read from XML attributes and
 * exposed through LinkSpanStyle. The constructor reads the attributes before the first applySpans
 * pass, and the text and color setters rerun that pass after each change.
 */
package com.lorvonix.widget.textview

import app.span.ClickSpanListener
import app.span.ClickableLinkSpan
import app.span.FragmentCallback
import app.span.LinkSpanStyle
import com.lorvonix.R
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatTextView

class SpannableTextView constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AppCompatTextView(context, attributeSet), LinkSpanStyle {

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    @ColorRes
    override var spanColor: Int = 0

    @FontRes
    override var spanFontFamily: Int = 0

    override var spanSize: Float = 0f

    override var lineDraw: Boolean = false


    override var clickSpannableListener: ClickSpanListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TextView)


        try {
            spanColor = typedArray.getResourceId(
                R.styleable.TextView_spanColor,
                DEFAULT_FLAGS
            )
            spanSize = typedArray.getDimension(
                R.styleable.TextView_spanSize,
                DEFAULT_FLAGS.toFloat()
            )
            spanFontFamily = typedArray.getResourceId(
                R.styleable.TextView_spanFontFamily,
                DEFAULT_FLAGS
            )

            lineDraw = typedArray.getBoolean(
                R.styleable.TextView_lineDraw,
                false
            )
        } finally {
            // Recycling in finally returns the TypedArray even when a read throws.
            typedArray.recycle()
        }


        // This runs after the fields are set, so text given in XML is converted at inflation.
        applySpans()
    }

    // Turns text between pairs of '*' into clickable spans and removes the stars
    fun applySpans() {
        val flags = paintFlags
        val callback = FragmentCallback(this, 0)
        var rawText = text.toString()
        // The text is rebuilt from the plain string, so styling from an earlier Spanned is dropped
        // when stars are present; with no star the text is left as it is.
        val processedText = if (rawText.contains("*")) {


            val starCount = rawText.count { c -> c == '*' }
            val pairs = mutableListOf<Pair<Int, Int>>()

            // Example: "a *b* c *d*" has 4 stars, so 2 rounds. Round one removes the stars at 2
            // and then 3 and records (2,3). Round two finds the next star at 6 in "a b c *d*" and
            // records (6,7), leaving "a b c d" with spans on "b" and "d". The second index is
            // taken after the opening star is gone, so it is already the span's exclusive end. An
            // odd trailing star stays in the text.
            var round = starCount / 2
            while (round > 0) {
                val firstStarIndex = rawText.indexOfFirst { c -> c == '*' }
                if (firstStarIndex < 0) break
                rawText = rawText.replaceFirst("*", "") // Clear first starred item

                val secondStarIndex = rawText.indexOfFirst { c -> c == '*' }


                if (firstStarIndex != secondStarIndex) {
                    rawText = rawText.replaceFirst("*", "") // Remove the closing star
                    round--
                    pairs.add(Pair(firstStarIndex, secondStarIndex))
                }
            }

            SpannableString(rawText).apply {
                pairs.forEachIndexed { index, pair ->

                    if (pair.first < pair.second) {
                        val span = ClickableLinkSpan(
                            callback,
                            index,
                            this@SpannableTextView,
                            this@SpannableTextView,
                            flags
                        )

                        setSpan(span, pair.first, pair.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        } else {
            null
        }


        processedText?.let {
            // Text is replaced only when something is left after stripping. LinkMovementMethod
            // lets the spans receive taps, and the transparent highlight keeps a tapped span from
            // being tinted.
            if (it.isNotEmpty()) {
                text = it
                movementMethod = LinkMovementMethod.getInstance()
                highlightColor = Color.TRANSPARENT
            }
        }
        setShadowLayer(textSize, 0f, 0f, Color.TRANSPARENT)
    }

    /**
     * The stars were removed on the first pass, so rerunning applySpans on processed text finds no
     * markers and leaves the existing spans unchanged.
     */
    fun setDrawLine(drawLine: Boolean) {
        this.lineDraw = drawLine
        applySpans()
    }

    fun setOnClickSpannableListener(l: ClickSpanListener?) {
        this.clickSpannableListener = l
    }


    fun setSpanText(sp: String?) {
        setText(sp)
        applySpans()
    }

    fun setSpanTextColor(@Nullable color: Int?) {
        if (color == null) return
        setTextColor(color)
        applySpans()
    }


    fun setSpanText(sp: Spanned?) {
        setText(sp)
        applySpans()
    }

}
