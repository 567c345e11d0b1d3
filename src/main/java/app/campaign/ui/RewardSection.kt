/*
 * Draws a reward notice: a horizontal divider, a header row, a spacer and a warning banner,
 * stacked in a padded column. renderRewardNotice is the public entry and calls the private
 * renderRewardHeader once, passing the reward text as the header's trailing value. Spacing, type
 * sizes, radii and colors all come from composition locals, so the result follows whatever theme
 * providers wrap the call.
 */
package app.campaign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.InformationBanner
import app.banner.InformationBannerType
import ui.divider.AppDivider
import text.AppText as StatusText
import ui.theme.LocalDriverColors
import ui.theme.LocalTypography as LocalDriverTypography
import ui.theme.LocalFontSizes
import ui.theme.LocalCornerRadiuses as LocalRadii
import ui.theme.LocalSpacings
import ui.theme.LocalDarkFlag

@Composable
private fun renderRewardHeader(
    trailing: String,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween on a full-width row pins the fixed label to the start edge and the caller's
    // text to the end edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalSpacings.current.rowVertical),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Both texts share the body style with its size replaced by bodySize, so the label and
        // value always render at the same size.
        StatusText(
            text = stringResource(2132017304),
            style = LocalDriverTypography.current.body.copy(fontSize = LocalFontSizes.current.bodySize),
        )
        StatusText(
            text = trailing,
            style = LocalDriverTypography.current.body.copy(fontSize = LocalFontSizes.current.bodySize),
        )
    }
}

@Composable
fun renderRewardNotice(
    rewardText: String,
    modifier: Modifier = Modifier,
) {
    // The padding is chained after the caller's modifier, so it is added inside whatever the
    // caller applies.
    Column(
        modifier = modifier
            .padding(top = LocalSpacings.current.sectionTop)
            .padding(horizontal = LocalSpacings.current.sectionSpacing),
    ) {
        // The same dark-flag choice between jobStatus and promoBrand colors the progress track in
        // the tier section.
        val dividerColor = if (LocalDarkFlag.current) {
            LocalDriverColors.current.jobStatus
        } else {
            LocalDriverColors.current.promoBrand
        }
        AppDivider(
            isHorizontal = true,
            color = dividerColor
        )
        renderRewardHeader(rewardText)
        // The gap reuses sectionSpacing, the same value as the column's horizontal padding.
        Spacer(Modifier.height(LocalSpacings.current.sectionSpacing))
        InformationBanner(
            text = stringResource(2132017306),
            type = InformationBannerType.WARNING,
            shape = RoundedCornerShape(LocalRadii.current.bannerCorner),
        )
    }
}
