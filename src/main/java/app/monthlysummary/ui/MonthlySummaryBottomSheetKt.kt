/*
 * Renders a bottom sheet in which a slider picks a trip count and the sheet shows earnings worked
 * out from that count. BottomSheetContent owns the only piece of state, a remembered float seeded
 * from the config's default count. It hands that state down as a reader lambda to the slider, the
 * two earning metrics and the banner, and the slider writes back through onTripCountChange. Every
 * count-based amount floors the float before multiplying. The subscription banner appears only
 * when the config says the user is not subscribed, and its button reports true to
 * onSubscribeButtonClicked.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.LocalCornerRadiuses
import ui.theme.LocalDriverColors
import ui.theme.LocalDarkFlag as LocalIsDarkTheme
import ui.theme.LocalSpacings
import ui.theme.LocalTypography
import app.ui.button.AppButton
import app.ui.modifier.gradientBackground
import text.AppText
import ui.theme.DriverTheme
import app.extensions.formatLira as formatAmount
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailBottomSheetConfigUiModel
import kotlin.math.floor

/**
 * Shows a label above a formatted amount. When multiplyByTripCount is false, tripCount is never
 * called, so the figure stays fixed while the slider moves. For example, a count of 12.7 with
 * averageEarning 150.0 gives floor 12, and 12 × 150.0 = 1800.0 is passed to formatAmount.
 */
@Composable
fun EarningMetric(
    label: String,
    averageEarning: Double,
    tripCount: () -> Float,
    modifier: Modifier,
    multiplyByTripCount: Boolean = false
) {
    // Either the per-trip earning or the earning for the whole (floored) trip count
    val formattedEarning = if (multiplyByTripCount) {
        // The slider yields fractional floats, so floor keeps the product on whole trips. For
        // non-negative counts this matches the integer that TripCountSlider prints with toInt, so
        // the total agrees with the visible count.
        formatAmount(floor(tripCount()) * averageEarning, true, true)
    } else {
        // Both branches pass the same two true flags to formatAmount, so the two metrics are
        // formatted alike.
        formatAmount(averageEarning, true, true)
    }
    // The column is centred horizontally, so label and amount line up over each other inside the
    // weighted slot the parent row gives it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DriverTheme.spacings.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(
            text = label,
            color = if (DriverTheme.isDark) DriverTheme.colors.textTertiaryDark else DriverTheme.colors.textTertiary,
            style = DriverTheme.typography.bodyMedium
        )
        AppText(
            text = formattedEarning,
            color = if (DriverTheme.isDark) DriverTheme.colors.textSecondaryDark else DriverTheme.colors.textPrimary,
            style = DriverTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
fun BottomSheetContent(
    config: MonthlySummaryDetailBottomSheetConfigUiModel,
    onSubscribeButtonClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember without keys seeds the value only on first composition. A later config with a
    // different sliderDefaultTripCount does not reset the slider.
    val tripCount = remember { mutableFloatStateOf(config.sliderDefaultTripCount.toFloat()) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(DriverTheme.spacings.medium)
    ) {
        AppText(
            text = stringResource(2132017973),
            style = DriverTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(modifier = Modifier.height(DriverTheme.spacings.extraSmall))
        AppText(
            text = stringResource(2132017972),
            color = if (DriverTheme.isDark) DriverTheme.colors.textPrimaryDark else DriverTheme.colors.textPrimary
        )
        Spacer(modifier = Modifier.height(DriverTheme.spacings.extraSmall))
        AppText(
            text = stringResource(2132017971),
            color = if (DriverTheme.isDark) DriverTheme.colors.textSecondaryDark else DriverTheme.colors.textSecondary,
            style = DriverTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.height(DriverTheme.spacings.small))
        // The slider receives a reader lambda rather than the value, so each child reads the state
        // itself and recomposes when it changes.
        TripCountSlider(
            model = config,
            tripCount = { tripCount.floatValue },
            isSubscribed = config.isSubscribed,
            onTripCountChange = { tripCount.floatValue = it }
        )
        Spacer(modifier = Modifier.height(DriverTheme.spacings.medium))
        // Both metrics take weight 1f with fill = false, so they share the row width equally but
        // may be narrower than their share.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DriverTheme.spacings.medium)
        ) {
            EarningMetric(
                label = stringResource(2132017975),
                averageEarning = config.sliderAverageEarning,
                tripCount = { tripCount.floatValue },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
            )
            // Same average as the first metric, but multiplied by the floored slider count to give
            // a total.
            EarningMetric(
                label = stringResource(2132017974),
                averageEarning = config.sliderAverageEarning,
                tripCount = { tripCount.floatValue },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                multiplyByTripCount = true
            )
        }
        // Subscribed users see only the slider and the metrics, with no banner and no subscribe
        // button.
        if (!config.isSubscribed) {
            Spacer(modifier = Modifier.height(DriverTheme.spacings.medium))
            SubscriptionBanner(
                memberAverageEarning = config.sliderMemberAverageEarning,
                tripCount = { tripCount.floatValue },
                onSubscribeClick = { onSubscribeButtonClicked(true) }
            )
        }
    }
}

/**
 * Pairs the slider with a bordered box that shows the current count truncated by toInt, so 12.7
 * reads "12". The slider range runs from the model's sliderMinTripCount to sliderMaxTripCount,
 * converted to floats.
 */
@Composable
fun TripCountSlider(
    model: MonthlySummaryDetailBottomSheetConfigUiModel,
    tripCount: () -> Float,
    isSubscribed: Boolean,
    onTripCountChange: (Float) -> Unit,
    modifier: Modifier = Modifier
) {
    val countColor = if (LocalIsDarkTheme.current) {
        LocalDriverColors.current.textSecondaryDark
    } else {
        LocalDriverColors.current.textSecondary
    }
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalSpacings.current.small)
    ) {
        // In a Row, weighted children are measured after unweighted ones. The count box therefore
        // keeps its natural width and the slider takes what remains.
        TripSlider(
            valueRange = model.sliderMinTripCount.toFloat()..model.sliderMaxTripCount.toFloat(),
            value = tripCount,
            isSubscribed = isSubscribed,
            onValueChange = onTripCountChange,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
        )
        AppText(
            text = tripCount().toInt().toString(),
            modifier = Modifier
                .border(1.dp, LocalDriverColors.current.border, RoundedCornerShape(LocalCornerRadiuses.current.small))
                .padding(LocalSpacings.current.small),
            color = countColor,
            style = LocalTypography.current.bodySmall
        )
    }
}

/**
 * Wraps the Material3 Slider with a custom circular thumb. isSubscribed changes only the colours:
 * enabled is passed as true in both cases, so the slider can be dragged either way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripSlider(
    valueRange: ClosedFloatingPointRange<Float>,
    value: () -> Float,
    isSubscribed: Boolean,
    onValueChange: (Float) -> Unit,
    modifier: Modifier
) {
    // Subscribed users get the two brand colours for the track and thumb; others get the disabled
    // colour for the track and border, with textPrimary as the thumb fill.
    val (activeColor, thumbColor) = if (isSubscribed) {
        LocalDriverColors.current.brandSecondary to LocalDriverColors.current.brandPrimary
    } else {
        LocalDriverColors.current.disabled to LocalDriverColors.current.textPrimary
    }
    // The inactive track colour depends only on the dark-theme flag, not on subscription.
    val inactiveTrackColor = if (LocalIsDarkTheme.current) {
        LocalDriverColors.current.trackInactiveDark
    } else {
        LocalDriverColors.current.contentInverse
    }
    // No steps argument is given, so the value moves continuously and callers must round or floor
    // it themselves.
    Slider(
        value = value(),
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = true,
        valueRange = valueRange,
        colors = SliderDefaults.colors(
            activeTrackColor = activeColor,
            inactiveTrackColor = inactiveTrackColor
        ),
        thumb = {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .border(width = 2.dp, color = activeColor, shape = CircleShape)
                    .background(color = thumbColor, shape = CircleShape)
            )
        }
    )
}

/**
 * Promotes subscribing by showing what members would earn over the chosen trips. For example, a
 * count of 12.7 with memberAverageEarning 180.0 shows formatAmount of 12 × 180.0 = 2160.0.
 */
@Composable
fun SubscriptionBanner(
    memberAverageEarning: Double,
    tripCount: () -> Float,
    onSubscribeClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied after gradientBackground, so the gradient fills the whole banner while
    // the content is inset.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .gradientBackground(
                listOf(DriverTheme.colors.brandTertiary, DriverTheme.colors.brandSecondary),
                RoundedCornerShape(DriverTheme.cornerRadiuses.medium),
                2f,
                0f
            )
            .padding(horizontal = DriverTheme.spacings.medium)
            .padding(top = DriverTheme.spacings.medium, bottom = DriverTheme.spacings.small),
        verticalArrangement = Arrangement.spacedBy(DriverTheme.spacings.medium)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DriverTheme.spacings.small),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weighting this inner row with fill = false leaves the amount text its full width.
            // The label then ellipsizes after two lines instead of pushing the amount out.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(end = DriverTheme.spacings.small),
                horizontalArrangement = Arrangement.spacedBy(DriverTheme.spacings.medium)
            ) {
                // contentDescription is null, so accessibility services skip the icon as
                // decorative.
                Icon(
                    painter = painterResource(2131231216),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = DriverTheme.colors.iconOnBrand
                )
                AppText(
                    text = stringResource(2132017985),
                    color = DriverTheme.colors.contentInverse,
                    style = DriverTheme.typography.labelMedium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
            // Uses the same floor-then-multiply rule as EarningMetric, but with the member
            // average.
            AppText(
                text = formatAmount(floor(tripCount()) * memberAverageEarning, true, true),
                color = DriverTheme.colors.contentInverse,
                style = DriverTheme.typography.titleMedium
            )
        }
        // onSubscribeClick is the parent's lambda, which calls onSubscribeButtonClicked(true).
        AppButton(
            onClick = onSubscribeClick,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(DriverTheme.cornerRadiuses.medium),
            backgroundColor = DriverTheme.colors.brandPrimary,
            contentPadding = PaddingValues(vertical = DriverTheme.spacings.small)
        ) {
            AppText(text = stringResource(R.string.monthly_summary_subscribe))
        }
    }
}
