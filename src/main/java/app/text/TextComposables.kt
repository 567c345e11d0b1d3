/*
 * Wraps Material 3 Text in two composables, one for AnnotatedString and one for plain String,
 * which pass every argument straight through but default the color to the palette's body-text
 * color and the style to the local typography's body style. The maxLinesArg and minLinesArg
 * parameters map to maxLines and minLines, and all other parameters keep their Material names.
 */
package app.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import ui.theme.ColorPalette
import ui.theme.LocalTypography

/**
 *  Displays an [AnnotatedString] with the app's default body color and body text style.
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.localColors.bodyText,
    style: TextStyle = LocalTypography.current.body,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLinesArg: Int = Int.MAX_VALUE,
    minLinesArg: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) = androidx.compose.material3.Text(
    text = text,
    modifier = modifier,
    style = style,
    maxLines = maxLinesArg,
    minLines = minLinesArg,
    onTextLayout = onTextLayout,
    overflow = overflow,
    softWrap = softWrap,
    color = color,
    textAlign = textAlign,
    textDecoration = textDecoration
)

/**
 * Plain-String counterpart of AnnotatedText with the same defaults; because color is always passed
 * as a specified value by default, it wins over any color inside style, which Material Text only
 * uses when color is Color.Unspecified.
 */
@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = ColorPalette.localColors.bodyText,
    style: TextStyle = LocalTypography.current.body,
    textAlign: TextAlign? = null,
    textDecoration: TextDecoration? = null,
    maxLinesArg: Int = Int.MAX_VALUE,
    minLinesArg: Int = 1,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) = androidx.compose.material3.Text(
    text = text,
    modifier = modifier,
    style = style,
    maxLines = maxLinesArg,
    minLines = minLinesArg,
    onTextLayout = onTextLayout,
    overflow = overflow,
    softWrap = softWrap,
    color = color,
    textAlign = textAlign,
    textDecoration = textDecoration
)
