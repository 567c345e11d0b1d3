/*
 * Lays out a campaign text, a reward text and, when the reward is available, a join button, with
 * SpacedRowMeasurePolicy keeping them in one row or wrapping them. Both texts share the same
 * bordered, padded styling.
 */
package app.campaign.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.text.Text
import app.ui.common.AppUtils
import ui.button.PrimaryButton

@Composable
fun JoinReward(
    text: String,
    rewardText: String,
    isAvailable: Boolean,
    isJoinEnabled: Boolean,
    buttonText: String,
    modifier: Modifier = Modifier,
    onJoinClicked: () -> Unit,
) {
    // The measure policy works in pixels, so the 16dp gap is converted with the current density
    // here.
    val spacing = with(LocalDensity.current) { 16.dp.roundToPx() }
    // Child order matters: the policy treats the first two children as labels and a third, present
    // only when isAvailable, as the trailing item.
    Layout(
        content = {
            Text(
                text = text,
                style = AppUtils.typography().body.copy(color = AppUtils.textColors().label),
                modifier = Modifier
                    .border(
                        1.dp,
                        if (AppUtils.isDarkTheme()) AppUtils.colors().borderDark else AppUtils.colors().borderLight,
                        RoundedCornerShape(AppUtils.radii().small),
                    )
                    .padding(horizontal = AppUtils.spacings().small, vertical = AppUtils.spacings().xSmall),
            )
            Text(
                text = rewardText,
                style = AppUtils.typography().body.copy(color = AppUtils.textColors().label),
                modifier = Modifier
                    .border(
                        1.dp,
                        if (AppUtils.isDarkTheme()) AppUtils.colors().borderDark else AppUtils.colors().borderLight,
                        RoundedCornerShape(AppUtils.radii().small),
                    )
                    .padding(horizontal = AppUtils.spacings().small, vertical = AppUtils.spacings().xSmall),
            )

            if (isAvailable) {
                val spacings = AppUtils.spacings()
                // When isJoinEnabled is false the button stays in the layout but is disabled, and
                // PrimaryButtonContent halves its text alpha.
                PrimaryButton(
                    onClick = onJoinClicked,
                    enabled = isJoinEnabled,
                    contentPadding = PaddingValues(
                        horizontal = spacings.xLarge,
                        vertical = spacings.small,
                    ),
                    content = { PrimaryButtonContent(buttonText, isJoinEnabled) },
                )
            }
        },
        modifier = modifier.padding(horizontal = AppUtils.spacings().large),
        measurePolicy = SpacedRowMeasurePolicy(spacing),
    )
}
