/*
 * Renders a full-width row holding a tinted icon and a text, styled by one of three banner kinds.
 * The composable first picks an InformationBannerConfig from the kind and the current theme
 * locals. It then draws the row with that config's background, icon and colours, so every visual
 * choice is made in one place before layout.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import ui.theme.LocalDarkFlag as LocalDarkTheme
import ui.theme.LocalSpacings as LocalDimensions
import ui.theme.LocalDriverColors
import ui.theme.LocalTypography
import app.text.Text

@Composable
fun InformationBanner(
    text: String,
    type: InformationBannerType,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
) {
    // Branches on the enum's ordinal, so the declaration order of InformationBannerType decides
    // the style. An ordinal other than 0, 1 or 2 reaches the else branch and throws
    // NoWhenBranchMatchedException.
    val config = when (type.ordinal) {
        0 -> {
            InformationBannerConfig(
                backgroundColor = if (LocalDarkTheme.current) LocalDriverColors.current.infoBackgroundDark
                else LocalDriverColors.current.infoBackgroundLight,
                icon = 2131231086,
                iconTint = LocalDriverColors.current.bannerIconTint,
                textColor = if (LocalDarkTheme.current) LocalDriverColors.current.infoTextDark
                else LocalDriverColors.current.infoTextLight
            )
        }

        // Only the background follows the dark flag here; the text colour is the same in both
        // themes.
        1 -> {
            InformationBannerConfig(
                backgroundColor = if (LocalDarkTheme.current) LocalDriverColors.current.optionalBackgroundDark
                else LocalDriverColors.current.optionalBackgroundLight,
                icon = 2131231082,
                iconTint = LocalDriverColors.current.bannerIconTint,
                textColor = LocalDriverColors.current.optionalText
            )
        }

        // Ignores the dark flag entirely: the icon tint and the text share the onAccent colour on
        // the accent background.
        2 -> {
            InformationBannerConfig(
                backgroundColor = LocalDriverColors.current.accentBackground,
                icon = 2131231082,
                iconTint = LocalDriverColors.current.onAccent,
                textColor = LocalDriverColors.current.onAccent
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }

    // The caller's modifier comes first, then full width, the background drawn in the given shape,
    // and inner padding, so the padding sits inside the coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(config.backgroundColor, shape)
            .padding(LocalDimensions.current.default),
        horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative: contentDescription is null, so accessibility services announce
        // only the text.
        Icon(
            painter = painterResource(config.icon),
            contentDescription = null,
            tint = config.iconTint
        )
        Text(
            text = text,
            color = config.textColor,
            style = LocalTypography.current.body
        )
    }

}
