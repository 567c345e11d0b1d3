/*
 * Two composable lambdas for the subscription list: a full-width spacer that separates list items,
 * and a header icon showing the app logo. Both read theme values from composition locals when they
 * compose, so their size and colours follow whatever theme encloses them. The spacer takes its
 * height from the spacing theme and its fill from the palette. The icon picks its tint from the
 * dark-theme flag.
 */
package app.subscription3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import ui.theme.ColorPalette
import ui.theme.LocalSpacings
import ui.theme.LocalDarkFlag
import androidx.compose.ui.unit.Dp
import ui.theme.Spacings

// The gap between two list items: the small spacing step.
private val Spacings.itemSpacing: Dp get() = s

internal object SubscriptionComposables {
    /**
     * The spacer's height is the small spacing step and its fill is the screen background colour,
     * so it shows as a plain gap rather than a divider line.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalSpacings.current.itemSpacing)
                .background(ColorPalette.current.background, RectangleShape)
        )
    }
    /**
     * The null content description marks the logo as decorative, so accessibility services skip
     * it.
     */
    val headerContent: @Composable () -> Unit = {
        val painter = painterResource(R.drawable.ic_app_logo)
        // Tint depends on whether the dark theme is active
        val tint = if (LocalDarkFlag.current) {
            ColorPalette.current.iconTint
        } else {
            ColorPalette.current.charcoalGray
        }
        Icon(painter = painter, contentDescription = null, tint = tint)
    }
}
