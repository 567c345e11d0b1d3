package ui.style

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Inner paddings of a bordered text field chip (the tier labels of a joined tiered campaign).
 */
data class FieldPaddings(
    val horizontal: Dp = 8.dp,
    val vertical: Dp = 4.dp,
)
