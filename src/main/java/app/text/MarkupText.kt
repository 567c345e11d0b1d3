package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/**
 * Text with '*'-marked links (see [buildMarkedAnnotatedString]); a null text gives an empty string.
 * The links also take [linkDecoration] (underlined unless the caller passes another).
 */
fun buildTextMarkup(
    text: String?,
    color: Color,
    style: TextStyle,
    linkColor: Color,
    linkStyle: TextStyle,
    linkDecoration: TextDecoration = TextDecoration.Underline,
): AnnotatedString {
    val marked = buildMarkedAnnotatedString(text.orEmpty(), color, style, linkColor, linkStyle)
    // The first span is the whole text; every later one is a link.
    return AnnotatedString.Builder(marked).apply {
        marked.spanStyles.drop(1).forEach { addStyle(SpanStyle(textDecoration = linkDecoration), it.start, it.end) }
    }.toAnnotatedString()
}

/** Shows text built by [buildTextMarkup] in [style]; the spans give its colours. */
@Composable
fun TextMarkup(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle) {
    AnnotatedText(text = text, modifier = modifier, style = style)
}
