package app.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * A clickable part of a text: a tap reports [index] to [callback]; it is drawn with the view's
 * paint flags and the span style of [style] (colour, font, size, underline when lineDraw is set).
 */
class ClickableLinkSpan(
    private val callback: ClickSpanListener,
    private val index: Int,
    private val textView: TextView,
    private val style: LinkSpanStyle,
    private val paintFlags: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        callback.onSpanClick(index)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.flags = paintFlags
        val context = textView.context
        if (style.spanColor != 0) ds.color = ContextCompat.getColor(context, style.spanColor)
        if (style.spanSize > 0f) ds.textSize = style.spanSize
        if (style.spanFontFamily != 0) {
            ResourcesCompat.getFont(context, style.spanFontFamily)?.let { ds.typeface = it }
        }
        ds.isUnderlineText = style.lineDraw
    }
}
