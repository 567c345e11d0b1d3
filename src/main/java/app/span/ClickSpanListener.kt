package app.span

/**
 * Told which clickable span of a text the user tapped, by its index among the text's spans.
 */
fun interface ClickSpanListener {
    fun onSpanClick(index: Int)
}
