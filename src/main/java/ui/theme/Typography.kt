/*
 * Defines the app's text styles as one data class of twelve TextStyle properties, each wrapping
 * the montserrat font resource in its own FontFamily with its own size, weight and line height.
 * Getters below map the names screens use onto those styles, and one builds a bold variant each
 * time it is read. AppTheme creates one instance and publishes it through LocalTypography, which
 * is where screens read it.
 */
package ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Weights rise from 400 for the body and light styles, through 600 for the highlights, to 700 and
 * 900 for the titles. Passing a style to the constructor replaces the whole TextStyle, font
 * included.
 */
public data class Typography(
    public val body: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 20.sp
    ),
    public val bodyLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 20.sp
    ),
    public val bodyXLarge: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 20.sp
    ),
    public val highlight: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 20.sp
    ),
    public val highlightLarge: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(600),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 20.sp
    ),
    public val titleSmall: TextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 21.sp
    ),
    public val title: TextStyle = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 21.sp
    ),
    public val titleMedium: TextStyle = TextStyle(
        fontSize = 24.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 24.sp
    ),
    public val titleLarge: TextStyle = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight(900),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 32.sp
    ),
    public val titleXlarge: TextStyle = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight(900),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 30.sp
    ),
    public val light: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 16.sp
    ),
    public val extraLight: TextStyle = TextStyle(
        fontSize = 10.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(
            Font(
                resId = R.font.montserrat
            )
        ),
        lineHeight = 14.sp
    )

) {
    // The same styles under the names the screens use: headings are the bold titles, labels and
    // buttons the semibold 14.sp style, captions and small body text the 12.sp light style.
    public val heading: TextStyle get() = title
    // The heaviest title: 28.sp at weight 900 with a 32.sp line height.
    public val headline: TextStyle get() = titleLarge
    public val titleStyle: TextStyle get() = title
    // bodyMedium and bodyStyle are the same 14.sp, weight 400 style under two names.
    public val bodyMedium: TextStyle get() = body
    public val bodyStyle: TextStyle get() = body
    // bodySmall and caption both resolve to light, 12.sp over a 16.sp line.
    public val bodySmall: TextStyle get() = light
    public val caption: TextStyle get() = light
    // label, labelMedium and button all read highlight, so changing highlight through copy()
    // restyles all three.
    public val label: TextStyle get() = highlight
    public val labelMedium: TextStyle get() = highlight
    public val button: TextStyle get() = highlight
    // The 14.sp body size of the Compose dialog (app.snackbar): regular notes, semibold title, bold labels.
    public val BodyMDLight: TextStyle get() = body
    public val BodyMDSemibold: TextStyle get() = highlight
    // copy() builds a new TextStyle on every read, keeping body's 14.sp size, 20.sp line height
    // and font but setting weight 700.
    public val BodyMDBold: TextStyle get() = body.copy(fontWeight = FontWeight(700))

    // Prints only the twelve constructor styles, under the name DriverTypography; the aliases are
    // left out.
    override fun toString(): String =
        "DriverTypography(body=$body, bodyLarge=$bodyLarge, bodyXLarge=$bodyXLarge, highlight=$highlight" +
            ", highlightLarge=$highlightLarge, titleSmall=$titleSmall, title=$title, titleMedium=$titleMedium" +
            ", titleLarge=$titleLarge, titleXlarge=$titleXlarge, light=$light, extraLight=$extraLight)"
}
