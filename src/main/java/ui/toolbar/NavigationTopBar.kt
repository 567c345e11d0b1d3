/*
 * Lays out a screen's top bar as one full-width row: a back arrow icon button calling onBackClick,
 * then the caller's title content, spaced by the theme's small spacing and centred vertically.
 */
package ui.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.theme.DriverTheme

/**
 * Top bar of a pushed screen: a back button followed by the title [content], in one row padded by
 * [contentPadding].
 */
@Composable
fun NavigationTopBar(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(DriverTheme.spacings.default),
    onBackClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // fillMaxWidth comes before padding, so contentPadding (by default the theme's default spacing
    // on every side) insets the items inside the full-width row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onBackClick) {
            // The arrow has no content description; its tint switches to primaryTextDark while
            // DriverTheme.isDark is true.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
                tint = if (DriverTheme.isDark) DriverTheme.colors.primaryTextDark else DriverTheme.colors.primaryText,
            )
        }
        content()
    }
}
