/*
 * Wraps Material3's ModalBottomSheet so callers get theme defaults for shape, colors, elevation,
 * scrim, drag handle and insets, and pass only the sheet state, dismiss callback and content.
 * Every default is read from composition locals where the function is called. Any argument a
 * caller passes replaces its default.
 */
package app.ui.chrome

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import ui.theme.ColorPalette
import ui.theme.DriverTheme
import ui.theme.LocalElevations
import ui.theme.elevations
import ui.theme.LocalUiMode as localUiMode

/**
 * ModalBottomSheet and SheetState are experimental Material3 API, so the object opts in.
 */
@OptIn(ExperimentalMaterial3Api::class)
object StyledSurface {
    /**
     * Only the top corners are rounded. contentColor is derived from containerColor, so overriding
     * the container color also changes the text color unless contentColor is passed too. Passing
     * null for dragHandle shows no handle. The insets are zero on the left, top and right, and the
     * bottom takes the integer from localUiMode.
     */
    @Composable
    fun renderStyledSurface(
        modifier: Modifier = Modifier,
        sheetState: SheetState,
        shape: Shape = RoundedCornerShape(
            topStart = DriverTheme.defaults.current.medium,
            topEnd = DriverTheme.defaults.current.medium
        ),
        containerColor: Color = ColorPalette.colors.current.background,
        contentColor: Color = contentColorFor(containerColor),
        tonalElevation: Dp = LocalElevations.elevations.current.level3,
        scrimColor: Color = ColorPalette.colors.current.bottomSheetContentOverlay,
        dragHandle: @Composable (() -> Unit)? = ThemeHolder.theme,
        windowInsets: WindowInsets = WindowInsets(
            left = 0,
            top = 0,
            right = 0,
            bottom = localUiMode.current
        ),
        onDismissRequest: () -> Unit,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The sheet expects contentWindowInsets as a lambda, so the precomputed insets value is
        // wrapped in one.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            scrimColor = scrimColor,
            dragHandle = dragHandle,
            contentWindowInsets = { windowInsets },
            content = content
        )
    }
}
