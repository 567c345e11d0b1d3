package com.dranebex.ui.utils.extensions

import android.text.SpannableStringBuilder
import android.widget.TextView
import androidx.core.view.doOnPreDraw

/**
 * Ellipsizes spanned text (where the view's own ellipsize does not apply) at [TextView.getMaxLines]:
 * once laid out, text past the last visible line is cut and "…" is appended.
 */
fun TextView.ellipsizeSpannableTextView() {
    doOnPreDraw {
        val maxLines = maxLines
        val layout = layout ?: return@doOnPreDraw
        if (maxLines <= 0 || layout.lineCount <= maxLines) return@doOnPreDraw
        val end = layout.getLineEnd(maxLines - 1)
        if (end <= 1) return@doOnPreDraw
        text = SpannableStringBuilder(text, 0, end - 1).append("\u2026")
    }
}
