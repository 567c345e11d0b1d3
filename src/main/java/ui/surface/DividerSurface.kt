package ui.surface

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The area of a divider line; its size, colour and shape all come from [modifier].
 */
@Composable
fun DividerSurface(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}
