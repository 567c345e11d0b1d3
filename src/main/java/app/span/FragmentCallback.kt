package app.span

/**
 * Forwards a tap on a link span to the listener the styled view holds at tap time. The type tells
 * which view built it (0: SpannableTextView).
 */
class FragmentCallback(private val style: LinkSpanStyle, private val type: Int) : ClickSpanListener {
    override fun onSpanClick(index: Int) {
        style.clickSpannableListener?.onSpanClick(index)
    }
}
