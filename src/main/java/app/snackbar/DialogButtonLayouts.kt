/*
 * Draws a dialog panel as a rounded surface column holding a title and up to two action buttons,
 * either side by side or stacked. dialogButtons draws the container and title, then passes both
 * button configs and their click callbacks to horizontalButtonRow or verticalButtonColumn, chosen
 * by buttonPlacement. Each button is drawn filled (PrimaryButton) or outlined (SecondaryButton)
 * according to its config's isPrimary flag. containerColor maps the config's type and the
 * dark-mode local to the fill or border color. Every color, spacing and type lookup reads a
 * composition local, so these functions only work inside composition.
 */
@file:JvmName("DialogButtonLayouts")

package app.snackbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.text.Text
import ui.button.PrimaryButton
import ui.button.SecondaryButton
import ui.theme.LocalDriverColors
import ui.theme.LocalCornerRadiuses as LocalDriverCornerRadiuses
import ui.theme.LocalDarkFlag as LocalIsDarkMode
import ui.theme.LocalSpacings
import ui.theme.LocalTypography

/**
 * A null title becomes an empty Text, which still takes a slot in the column. Each click callback
 * is only used when its matching config is non-null.
 */
@Composable
fun dialogButtons(
    title: String?,
    modifier: Modifier,
    buttonPlacement: ButtonPlacement,
    primaryAction: DialogButtonConfig?,
    onPrimaryClick: (() -> Unit)?,
    secondaryAction: DialogButtonConfig?,
    onSecondaryClick: (() -> Unit)?,
) {
    // The background is applied before the padding, so the surface fill covers the extraLarge
    // inset around the title and buttons.
    return Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                LocalDriverColors.current.surface,
                RoundedCornerShape(LocalDriverCornerRadiuses.current.medium),
            )
            .padding(LocalSpacings.current.extraLarge),
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.extraLarge),
    ) {
        // Title
        Text(
            text = title.orEmpty(),
            style = LocalTypography.current.title,
        )

        // Buttons - arrange based on buttonPlacement
        val hasButtons = primaryAction != null || secondaryAction != null
        // When both configs are null, no row or column is emitted and the panel holds only the
        // title, so no extraLarge gap follows it.
        if (hasButtons) {
            // Any placement value other than HORIZONTAL falls through to the stacked layout.
            if (buttonPlacement == ButtonPlacement.HORIZONTAL) {
                horizontalButtonRow(
                    primaryAction = primaryAction,
                    onPrimaryClick = onPrimaryClick,
                    secondaryAction = secondaryAction,
                    onSecondaryClick = onSecondaryClick,
                )
            } else {
                verticalButtonColumn(
                    primaryAction = primaryAction,
                    onPrimaryClick = onPrimaryClick,
                    secondaryAction = secondaryAction,
                    onSecondaryClick = onSecondaryClick,
                )
            }
        }
    }
}

/**
 * Each button present gets weight(1f), so two buttons split the width equally after the large gap,
 * and a lone button fills the whole row.
 */
@Composable
fun horizontalButtonRow(
    primaryAction: DialogButtonConfig?,
    onPrimaryClick: (() -> Unit)?,
    secondaryAction: DialogButtonConfig?,
    onSecondaryClick: (() -> Unit)?,
) {
    // The secondary action is placed to the left of the primary one.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.large),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Secondary button comes first in the row
        secondaryAction?.let { action ->
            val buttonContainerColor = containerColor(action.type)

            // Filled versus outlined depends only on the config's isPrimary flag, not on the slot,
            // so the secondary slot can still show a filled button.
            if (action.isPrimary) {
                PrimaryButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    color = buttonContainerColor,
                ) {
                    // The label color comes from buttonContentColor, which receives the whole
                    // config rather than only its type.
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            } else {
                // The outlined variant gets no fill color. The type's container color is used only
                // for its 1dp border.
                SecondaryButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    border = BorderStroke(1.dp, buttonContainerColor),
                ) {
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            }
        }

        // Primary button follows the secondary one
        primaryAction?.let { action ->
            val buttonContainerColor = containerColor(action.type)

            if (action.isPrimary) {
                PrimaryButton(
                    onClick = onPrimaryClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    color = buttonContainerColor,
                ) {
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            } else {
                SecondaryButton(
                    onClick = onPrimaryClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    border = BorderStroke(1.dp, buttonContainerColor),
                ) {
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            }
        }
    }
}

/**
 * The stacking order is the reverse of the horizontal row: primary on top, secondary below,
 * separated by the small spacing. There is no weight here, so each button simply fills the column
 * width.
 */
@Composable
fun verticalButtonColumn(
    primaryAction: DialogButtonConfig?,
    onPrimaryClick: (() -> Unit)?,
    secondaryAction: DialogButtonConfig?,
    onSecondaryClick: (() -> Unit)?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.small),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Primary button on top
        primaryAction?.let { action ->
            val buttonContainerColor = containerColor(action.type)

            // The same isPrimary rule as in the row picks filled or outlined, with the type's
            // container color as fill or border.
            if (action.isPrimary) {
                PrimaryButton(
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    color = buttonContainerColor,
                ) {
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            } else {
                SecondaryButton(
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(1.dp, buttonContainerColor),
                ) {
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            }
        }

        // Secondary button below
        secondaryAction?.let { action ->
            val buttonContainerColor = containerColor(action.type)

            // The secondary slot uses onSecondaryClick whichever button style its config selects.
            if (action.isPrimary) {
                PrimaryButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    color = buttonContainerColor,
                ) {
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            } else {
                SecondaryButton(
                    onClick = onSecondaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(1.dp, buttonContainerColor),
                ) {
                    Text(
                        text = action.text,
                        color = buttonContentColor(action),
                        style = LocalTypography.current.label,
                    )
                }
            }
        }
    }
}

// Content color for a button type; positive and negative types use their own shades in dark mode.
@Composable
fun contentColor(type: ButtonType?): Color = when {
    // Branch order matters: each dark-mode test must come before the plain type test, or it could
    // never match. For example, POSITIVE in dark mode yields positive, while POSITIVE in light
    // mode yields positiveContent.
    type == ButtonType.POSITIVE && LocalIsDarkMode.current -> LocalDriverColors.current.positive
    type == ButtonType.POSITIVE -> LocalDriverColors.current.positiveContent
    type == ButtonType.NEGATIVE && LocalIsDarkMode.current -> LocalDriverColors.current.negativeDark
    // NEGATIVE gives negativeDark in dark mode and negative otherwise, the same two colors
    // containerColor returns for that type.
    type == ButtonType.NEGATIVE -> LocalDriverColors.current.negative
    // A null type, or NEUTRAL in light mode, falls through to neutralContent.
    type == ButtonType.NEUTRAL && LocalIsDarkMode.current -> LocalDriverColors.current.neutralContentDark
    else -> LocalDriverColors.current.neutralContent
}

// Container color for a button type; positive and negative types use their own shades in dark mode.
@Composable
fun containerColor(type: ButtonType?): Color = when {
    // POSITIVE yields positiveDark in dark mode and positive in light mode. The dark-mode branch
    // must stay above the plain POSITIVE branch to be reachable.
    type == ButtonType.POSITIVE && LocalIsDarkMode.current -> LocalDriverColors.current.positiveDark
    type == ButtonType.POSITIVE -> LocalDriverColors.current.positive
    type == ButtonType.NEGATIVE && LocalIsDarkMode.current -> LocalDriverColors.current.negativeDark
    type == ButtonType.NEGATIVE -> LocalDriverColors.current.negative
    // NEUTRAL, a null type and any other value all resolve to neutral, whatever the dark-mode
    // setting.
    type == ButtonType.NEUTRAL -> LocalDriverColors.current.neutral
    else -> LocalDriverColors.current.neutral
}
