/*
 * Draws a straight separator as a DividerSurface. Its modifier fixes one dimension to the
 * thickness and stretches the other across the parent. The line is painted with a theme color
 * chosen by the dark flag and shaped with the theme's medium corner radius.
 */
package ui.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.surface.DividerSurface
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalDarkFlag as localDarkFlag

/**
 * A horizontal or vertical line of [thickness] filled with [color].
 */
@Composable
public fun Divider(

  horizontal: Boolean,
  modifier: Modifier = Modifier,
  thickness: Dp = 1.dp,
  color: Color = if (localDarkFlag.current) LocalColors.current.dividerDark else LocalColors.current.dividerLight,
  shape: Shape = RoundedCornerShape(LocalCornerRadiuses.current.medium)
) {

  // The caller's modifier comes first in each chain, ahead of the fill, thickness and background.
  // A horizontal line fills the width and takes the thickness as its height; a vertical line does
  // the reverse.
  if (horizontal) DividerSurface(
    modifier = modifier
      .fillMaxWidth()
      .height(thickness)
      .background(color, shape)
  )
  else DividerSurface(
    modifier = modifier
      .fillMaxHeight()
      .width(thickness)
      .background(color, shape)
  )
}
