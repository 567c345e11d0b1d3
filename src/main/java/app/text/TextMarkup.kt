/*
 * Turns text with '*' markers into an AnnotatedString whose marked spans get a link color and
 * font, and shows such strings in a clickable text composable that reports the tapped character
 * offset.
 */
package app.text

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import ui.theme.LocalTypography

/**
 * Forwards to ClickableText with wrapping always on; onClick receives the character offset of the
 * tapped position.
 */
@Composable
fun BasicAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle =  LocalTypography.current.body,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLinesArg: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit = {}
){
    return ClickableText(
        text = text,
        modifier = modifier,
        style = style,
        softWrap = true,
        overflow = overflow,
        maxLines = maxLinesArg,
        onTextLayout = onTextLayout,
        onClick = onClick
    )
}

/**
 * Only fontFamily, fontWeight and fontStyle are taken from style and linkStyle, plus the given
 * colors; size and other attributes are not carried into the spans. Example: "a*b*c" gives "abc"
 * with "b" in linkColor.
 */
fun buildMarkedAnnotatedString(
    text: String,
    color: Color,
    style: TextStyle,
    linkColor: Color,
    linkStyle: TextStyle,
    fontWeight: FontWeight? = linkStyle.fontWeight
): AnnotatedString {
    val linkSs = linkStyle.toSpanStyle()
    var remaining = text
    val textSs = style.toSpanStyle()
    if (remaining.contains("*")) {
        val linkArgs = mutableListOf<Pair<Int, Int>>()
        var lastCharIndex = 0
        // Counts the markers; with an odd count the last '*' stays in the text, since only count /
        // 2 pairs are consumed.
        text.forEach { if (it == '*') lastCharIndex++ }

        // Every pair of '*' marks a link range; the markers are removed from the text as they are found.
        var times = lastCharIndex / 2
        while (times > 0) {
            val startIndex = remaining.indexOfFirst { it == '*' }
            if (startIndex < 0) break
            remaining = remaining.replaceFirst("*", "")
            // Indices are measured after earlier markers are removed, so each pair directly gives
            // the start and exclusive end in the final string.
            val endIndex = remaining.indexOfFirst { it == '*' }
            // Adjacent markers give equal indices; then only the first is dropped and the loop
            // runs again without counting a pair.
            if (startIndex != endIndex) {
                remaining = remaining.replaceFirst("*", "")
                linkArgs.add(Pair(startIndex, endIndex))
                times--
            }
        }

        return buildAnnotatedString {
            withStyle(style = SpanStyle(color, fontFamily =  textSs.fontFamily, fontWeight =  textSs.fontWeight, fontStyle =  textSs.fontStyle)) {
                append(remaining)
            }

            linkArgs.forEachIndexed { _, it ->
                if (it.first < it.second) {
                    addStyle(style = SpanStyle(linkColor, fontFamily =  linkSs.fontFamily, fontWeight =  fontWeight,  fontStyle =  linkSs.fontStyle), start = it.first, end = it.second)
                }
            }
        }
    } else {
        return buildAnnotatedString {
            withStyle(style = SpanStyle(
                color, fontFamily =  textSs.fontFamily, fontWeight =  textSs.fontWeight, fontStyle = textSs.fontStyle)
            ) {
                append(text)
            }
        }
    }
}
