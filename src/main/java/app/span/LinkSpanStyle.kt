package app.span

/**
 * Styling a text view gives to its clickable link spans (read from its XML attributes), and the
 * listener told which span was tapped. 0 means "not set" for the resource ids and the size.
 */
interface LinkSpanStyle {
    var spanColor: Int
    var spanFontFamily: Int
    var spanSize: Float
    var lineDraw: Boolean
    var clickSpannableListener: ClickSpanListener?
}
