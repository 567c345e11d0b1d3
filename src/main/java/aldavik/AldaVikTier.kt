/*
 * Renders one tier row of a progress list. AldaVikTier paints the row background and picks one of
 * two layouts. Achieved tiers that carry a label get TierLabels, which shows a fixed icon and the
 * label at the start and the reward at the end. Every other tier gets TierContent, which shows a
 * progress text, a stretching badge area and the reward, and reports taps with the tier id.
 * TierIconBox only wraps the badge in a constraints-aware box. The caller's modifier is applied to
 * the inner row, not to the background box.
 */
package aldavik

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.lorvonix.domain.model.AldaVikIconType
import com.lorvonix.domain.model.AldaVikTierStatus
import ui.theme.LocalDriverColors as LocalTierColors
import text.AppText
import ui.theme.appColors
import ui.theme.appDimens
import ui.theme.appFontSizes
import ui.theme.appTypography
import ui.theme.isDarkTheme

/**
 * onClick defaults to a no-op, and tierId is passed to it unchanged, so a null id reaches the
 * callback as null.
 */
@Composable
fun AldaVikTier(
    tierId: String?,
    isSelected: Boolean,
    isAchieved: Boolean,
    status: AldaVikTierStatus,
    progressCurrent: Int,
    progressTarget: Int,
    progress: Int,
    trackCount: Int,
    reward: String,
    iconType: AldaVikIconType,
    modifier: Modifier = Modifier,
    achievedLabel: String?,
    onClick: (String?) -> Unit = {},
) {
    // The color is read here because CompositionLocal.current may only be read from composable
    // code, not from inside the drawBehind lambda, which then captures the plain color value.
    val lineColor = LocalTierColors.current.divider
    // The Box always fills the full width and ignores the caller's modifier. drawBehind runs
    // during drawing and paints beneath whichever layout is chosen, driven by the achieved,
    // selected and status flags.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind { drawTierBackground(isAchieved, isSelected, status, lineColor) },
    ) {
        // Achieved tiers that carry a label show the compact summary row instead of the progress row.
        if (status == AldaVikTierStatus.Achieved && achievedLabel != null) {
            // This layout has no clickable modifier, so onClick never fires for a labelled
            // achieved tier. The reward is shown as the subtitle.
            TierLabels(achievedLabel, reward, modifier)
        } else {
            TierContent(
                tierId,
                isSelected,
                isAchieved,
                status,
                progressCurrent,
                progressTarget,
                progress,
                trackCount,
                reward,
                iconType,
                modifier,
                onClick,
            )
        }
    }
}

@Composable
private fun TierContent(
    tierId: String?,
    isSelected: Boolean,
    isAchieved: Boolean,
    status: AldaVikTierStatus,
    progressCurrent: Int,
    progressTarget: Int,
    progress: Int,
    trackCount: Int,
    reward: String,
    iconType: AldaVikIconType,
    modifier: Modifier,
    onClick: (String?) -> Unit,
) {
    // The source is remembered so the same instance survives recompositions. With indication set
    // to null, a tap shows no visual press feedback.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick(tierId) },
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The resource is formatted with current and target as its two arguments, for example 3
        // and 10 for a tier three steps into ten.
        val progressText = stringResource(2132018143, progressCurrent, progressTarget)
        AppText(
            progressText,
            color = if (isDarkTheme()) appColors().secondaryTextDark else appColors().secondaryText,
            style = appTypography().body.copy(fontSize = appFontSizes().regular, lineHeight = 24.sp),
        )
        Spacer(Modifier.width(appDimens().spacingSmall))
        // Weight 1f gives the badge all the width left after both texts and spacers, so longer
        // texts narrow the badge.
        TierIconBox(
            isSelected,
            isAchieved,
            status,
            progressCurrent,
            progressTarget,
            progress,
            trackCount,
            iconType,
            Modifier.weight(1f).fillMaxWidth(),
        )
        Spacer(Modifier.width(appDimens().spacingMedium))
        AppText(
            reward,
            color = if (isDarkTheme()) appColors().secondaryTextDark else appColors().secondaryText,
            style = appTypography().body.copy(fontSize = appFontSizes().regular, lineHeight = 24.sp),
        )
    }
}

@Composable
private fun TierLabels(
    title: String,
    subtitle: String,
    modifier: Modifier,
) {
    // SpaceBetween, together with the weighted inner row, pushes the subtitle to the trailing
    // edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(appDimens().spacingSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(2131231086),
                contentDescription = null,
                tint = appColors().achievedIcon,
            )
            AppText(
                title,
                color = if (isDarkTheme()) appColors().highlightTextDark else appColors().highlightText,
                style = appTypography().body.copy(fontSize = appFontSizes().regular),
            )
        }
        AppText(
            subtitle,
            color = if (isDarkTheme()) appColors().secondaryTextDark else appColors().secondaryText,
            style = appTypography().body.copy(fontSize = appFontSizes().regular, lineHeight = 24.sp),
        )
    }
}

@Composable
private fun TierIconBox(
    isSelected: Boolean,
    isAchieved: Boolean,
    status: AldaVikTierStatus,
    progressCurrent: Int,
    progressTarget: Int,
    progress: Int,
    trackCount: Int,
    iconType: AldaVikIconType,
    modifier: Modifier,
) {
    // BoxWithConstraints exposes the measured constraints to its content. The value returned by
    // AldaVikProgressBadge is invoked with this scope as its argument.
    BoxWithConstraints(modifier = modifier) {
        AldaVikProgressBadge(
            iconType,
            progressCurrent,
            progressTarget,
            isAchieved,
            trackCount,
            isSelected,
            status,
            progress,
        ).invoke(this)
    }
}
