/*
 * Renders a clickable row. The themed ItemButton gets the palette background on a rectangular
 * shape, m spacing at the start and end, and s spacing at the top and bottom. It passes the
 * caller's onClick through and shows PelneLinResultComposables.toolbarTitleContent as its content.
 */
package ui.pelnelin.posresult

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ui.theme.LocalDriverColors as LocalColorPalette
import ui.theme.LocalSpacings
import ui.checkbox.Button as ItemButton

@Composable
fun ItemContent(onClick: () -> Unit) {
    ItemButton(
        modifier = Modifier.background(
            color = LocalColorPalette.current.background,
            shape = RectangleShape
        ),
        padding = PaddingValues(
            start = LocalSpacings.current.m,
            top = LocalSpacings.current.s,
            end = LocalSpacings.current.m,
            bottom = LocalSpacings.current.s
        ),
        onClick = onClick,
        content = PelneLinResultComposables.toolbarTitleContent
    )
}
