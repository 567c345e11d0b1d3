/*
 * Draws a dialog card with Jetpack Compose. DialogContent stacks an optional tinted icon, an
 * optional title, the message and a button area, then passes both button configs and their click
 * callbacks to HorizontalDialogButtons or VerticalDialogButtons according to ButtonPlacement. Each
 * button layout turns a config into a filled Button when isPrimary is set and an outlined one
 * otherwise, and labels it through one of the numbered label composables. Label colour comes from
 * buttonContentColor, which reads the dark flag from a composition local, while DialogContent
 * reads theme and colours from AppUtils. Nothing is remembered, so each recomposition rebuilds
 * everything from the parameters.
 */
package app.snackbar

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.text.TextMarkup
import app.text.buildTextMarkup
import app.ui.common.AppUtils
import ui.checkbox.Button
import ui.checkbox.OutlinedButton
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalDarkFlag
import ui.theme.LocalDriverColors
import ui.theme.LocalSpacings

/**
 * A null icon or title drops that element together with the spacer after it. The button area is
 * left out only when both configs are null.
 */
@Composable
fun DialogContent(
    icon: Int?,
    iconType: IconType,
    title: String?,
    message: String?,
    modifier: Modifier,
    buttonPlacement: ButtonPlacement,
    primaryButtonConfig: DialogButtonConfig?,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonConfig: DialogButtonConfig?,
    onSecondaryButtonClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets applies
    // outside the rounded background and the inner md padding.
    Column(
        modifier = modifier.then(Modifier
            .fillMaxWidth()
            .background(
                color = AppUtils.colors.MODAL_BACKGROUND,
                shape = RoundedCornerShape(AppUtils.cornerRadiuses.cardRadius)
            )
            .padding(AppUtils.spacings.md)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon
        if (icon != null) {
            // contentDescription is null, so accessibility services treat the 75dp icon as
            // decorative.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(75.dp),
                tint = when {
                    // The branches are tested in order, so the dark WARNING case must stay above
                    // the plain WARNING case. WARNING gives DARK_CONTENT in a dark theme and ERROR
                    // in a light one, and any type other than SUCCESS or WARNING falls through to
                    // PRIMARY_ALT.
                    iconType == IconType.SUCCESS -> AppUtils.colors.COLOR_GREEN
                    iconType == IconType.WARNING && AppUtils.isDarkTheme -> AppUtils.colors.DARK_CONTENT
                    iconType == IconType.WARNING -> AppUtils.colors.ERROR
                    else -> AppUtils.colors.PRIMARY_ALT
                }
            )
            Spacer(Modifier.height(AppUtils.spacings.md))
        }

        if (title != null) {
            // buildTextMarkup gets the title plus two colour and style pairs, with each colour
            // picked by the theme, and the outer style repeats the same centred semibold style.
            TextMarkup(
                buildTextMarkup(
                    title,
                    if (AppUtils.isDarkTheme)
                        AppUtils.colors.DARK_CONTENT
                    else
                        AppUtils.colors.DARK_TITLE,
                    AppUtils.typography.BodyMDSemibold.copy(textAlign = TextAlign.Center),
                    if (AppUtils.isDarkTheme)
                        AppUtils.colors.DARK_NOTES
                    else
                        AppUtils.colors.ACCENT,
                    AppUtils.typography.BodyMDSemibold.copy(textAlign = TextAlign.Center)
                ),
                style = AppUtils.typography.BodyMDSemibold.copy(textAlign = TextAlign.Center)
            )

            Spacer(Modifier.height(AppUtils.spacings.sm))
        }

        // Unlike the title, the message has no null check, so it is always passed to
        // buildTextMarkup, here with light centred styles and an extra TextDecoration.None
        // argument.
        TextMarkup(
            buildTextMarkup(
                message,
                if (AppUtils.isDarkTheme)
                    AppUtils.colors.DARK_NOTES_ALT
                else
                    AppUtils.colors.DARK_NOTES,
                AppUtils.typography.BodyMDLight.copy(textAlign = TextAlign.Center),
                if (AppUtils.isDarkTheme)
                    AppUtils.colors.DARK_NOTES
                else
                    AppUtils.colors.ACCENT,
                AppUtils.typography.BodyMDLight.copy(textAlign = TextAlign.Center),
                TextDecoration.None
            ),
            style = AppUtils.typography.BodyMDLight.copy(textAlign = TextAlign.Center)
        )
        // This spacer is added every time, so the md gap stays below the message even when no
        // buttons follow.
        Spacer(Modifier.height(AppUtils.spacings.md))


        if (primaryButtonConfig != null || secondaryButtonConfig != null) {
            // Only HORIZONTAL produces a row, and every other ButtonPlacement value falls to the
            // vertical column.
            if (buttonPlacement == ButtonPlacement.HORIZONTAL) {
                HorizontalDialogButtons(
                    primaryButtonConfig,
                    onPrimaryButtonClick,
                    secondaryButtonConfig,
                    onSecondaryButtonClick
                )
            } else {
                VerticalDialogButtons(
                    primaryButtonConfig, onPrimaryButtonClick,
                    secondaryButtonConfig, onSecondaryButtonClick
                )
            }
        }
    }
}

/**
 * The eight label composables have the same body: the config's text in BodyMDBold, coloured by
 * buttonContentColor. Labels 1 and 2 serve the horizontal filled and outlined buttons, 3 and 4 the
 * vertical top and bottom slots, so a style change must be repeated in each.
 */
@Composable
fun PrimaryButtonLabel1(primaryButtonConfig: DialogButtonConfig) {
    Text(
        text = primaryButtonConfig.text,
        color = buttonContentColor(primaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

@Composable
fun SecondaryButtonLabel1(secondaryButtonConfig: DialogButtonConfig) {
    Text(
        text = secondaryButtonConfig.text,
        color = buttonContentColor(secondaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

@Composable
fun PrimaryButtonLabel2(primaryButtonConfig: DialogButtonConfig) {
    Text(
        text = primaryButtonConfig.text,
        color = buttonContentColor(primaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

@Composable
fun SecondaryButtonLabel2(secondaryButtonConfig: DialogButtonConfig) {
    Text(
        text = secondaryButtonConfig.text,
        color = buttonContentColor(secondaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

/**
 * In the vertical layout this labels a filled button in the top slot, whichever config it is
 * passed.
 */
@Composable
fun PrimaryButtonLabel3(secondaryButtonConfig: DialogButtonConfig) {
    Text(
        text = secondaryButtonConfig.text,
        color = buttonContentColor(secondaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

@Composable
fun SecondaryButtonLabel3(secondaryButtonConfig: DialogButtonConfig) {
    Text(
        text = secondaryButtonConfig.text,
        color = buttonContentColor(secondaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

@Composable
fun PrimaryButtonLabel4(secondaryButtonConfig: DialogButtonConfig) {
    Text(
        text = secondaryButtonConfig.text,
        color = buttonContentColor(secondaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

@Composable
fun SecondaryButtonLabel4(secondaryButtonConfig: DialogButtonConfig) {
    Text(
        text = secondaryButtonConfig.text,
        color = buttonContentColor(secondaryButtonConfig),
        style = AppUtils.typography.BodyMDBold
    )
}

/**
 * The secondary button sits on the left and the primary on the right. Each has weight 1f, so two
 * buttons split the width evenly around the sm gap and a lone button takes the whole row.
 */
@Composable
fun HorizontalDialogButtons(
    primaryButtonConfig: DialogButtonConfig?,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonConfig: DialogButtonConfig?,
    onSecondaryButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.sm),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Secondary button
        if (secondaryButtonConfig != null) {
            // isPrimary decides the style, not the slot. For example, a secondary config with
            // isPrimary=false and a primary one with isPrimary=true give an outlined left button
            // and a filled right one.
            if (secondaryButtonConfig.isPrimary) {
                Button(
                    onClick = onSecondaryButtonClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    shape = RoundedCornerShape(LocalCornerRadiuses.current.cardRadius),
                    content = { SecondaryButtonLabel1(secondaryButtonConfig) },
                    backgroundColor = LocalDriverColors.current.PRIMARY,
                )
            } else {
                // The outlined variant draws a 1dp DARK_FIELD_BORDER outline and takes the card
                // radius through cornerSize rather than shape.
                OutlinedButton(
                    onClick = onSecondaryButtonClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    cornerSize = RoundedCornerShape(LocalCornerRadiuses.current.cardRadius),
                    border = BorderStroke(
                        1.dp,
                        LocalDriverColors.current.DARK_FIELD_BORDER
                    ),
                    content = { SecondaryButtonLabel2(secondaryButtonConfig) }
                )
            }
        }

        // Primary button
        if (primaryButtonConfig != null) {
            // This is the same filled-or-outlined switch, applied to the primary config and its
            // callback.
            if (primaryButtonConfig.isPrimary) {
                Button(
                    onClick = onPrimaryButtonClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    shape = RoundedCornerShape(LocalCornerRadiuses.current.cardRadius),
                    content = { PrimaryButtonLabel1(primaryButtonConfig) },
                    backgroundColor = LocalDriverColors.current.PRIMARY
                )
            } else {
                OutlinedButton(
                    onClick = onPrimaryButtonClick,
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    cornerSize = RoundedCornerShape(LocalCornerRadiuses.current.cardRadius),
                    border = BorderStroke(
                        1.dp,
                        LocalDriverColors.current.DARK_FIELD_BORDER
                    ),
                    content = { PrimaryButtonLabel2(primaryButtonConfig) }
                )
            }
        }
    }
}

/**
 * The primary button sits above the secondary, each full width with an xs gap. No shape or
 * cornerSize is passed, so these buttons keep whatever defaults Button and OutlinedButton define.
 */
@Composable
fun VerticalDialogButtons(
    primaryButtonConfig: DialogButtonConfig?,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonConfig: DialogButtonConfig?,
    onSecondaryButtonClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(LocalSpacings.current.xs),
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        if (primaryButtonConfig != null) {
            // Here the label name follows the style and its number follows the slot:
            // PrimaryButtonLabel3 for filled and SecondaryButtonLabel3 for outlined.
            if (primaryButtonConfig.isPrimary) {
                Button(
                    onClick = onPrimaryButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = LocalDriverColors.current.PRIMARY,
                    content = { PrimaryButtonLabel3(primaryButtonConfig) }
                )
            } else {
                OutlinedButton(
                    onClick = onPrimaryButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(
                        1.dp,
                        LocalDriverColors.current.DARK_FIELD_BORDER
                    ),
                    content = { SecondaryButtonLabel3(primaryButtonConfig) }
                )
            }
        }

        // Secondary button
        if (secondaryButtonConfig != null) {
            // The bottom slot uses the same switch, labelled by PrimaryButtonLabel4 when filled
            // and SecondaryButtonLabel4 when outlined.
            if (secondaryButtonConfig.isPrimary) {
                Button(
                    onClick = onSecondaryButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                    backgroundColor = LocalDriverColors.current.PRIMARY,
                    content = { PrimaryButtonLabel4(secondaryButtonConfig) }
                )
            } else {
                OutlinedButton(
                    onClick = onSecondaryButtonClick,
                    modifier = Modifier.fillMaxWidth(),
                    border = BorderStroke(
                        1.dp,
                        LocalDriverColors.current.DARK_FIELD_BORDER
                    ),
                    content = { SecondaryButtonLabel4(secondaryButtonConfig) }
                )
            }
        }

    }
}

/**
 * Only an outlined button in a dark theme gets DARK_FIELD_BORDER, matching its outline. Filled
 * buttons in either theme and outlined buttons in a light theme get SURFACE_BRIGHT. The theme
 * comes from LocalDarkFlag, not from AppUtils.isDarkTheme as in DialogContent.
 */
@Composable
fun buttonContentColor(config: DialogButtonConfig) =
    when {
        !config.isPrimary && LocalDarkFlag.current -> LocalDriverColors.current.DARK_FIELD_BORDER
        else -> LocalDriverColors.current.SURFACE_BRIGHT
    }
