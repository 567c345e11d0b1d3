/*
 * Draws the subscription detail screen in Jetpack Compose from a SubscriptionState.Detail. The
 * screen has a plan card with a logo, title and feature lines, a status card with the renewal
 * date, an optional billing-period line and one bottom button. SubscriptionDetail reads the detail
 * once and passes its parts to PlanFeatures and StatusText. Those two draw from theme values
 * reached both through AppUtils and through the Local composition locals. The isRenewal flag alone
 * chooses the status wording, whether the period line shows and which button appears; the buttons
 * only call back, so any state change comes from the caller.
 */
package app.subscription3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ui.button.PrimaryButton as AppButton
import ui.button.SecondaryButton as AppOutlinedButton
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.SubscriptionPlanType
import app.collection.ImmutableList
import ui.divider.AppDivider
import app.ui.common.AppUtils
import app.subscription3.SubscriptionState
import androidx.compose.foundation.BorderStroke
import text.AppAnnotatedText
import text.AppText
import app.text.buildMarkedAnnotatedString as buildStyledText
import ui.theme.LocalDriverColors as LocalColors
import ui.theme.LocalElevations
import ui.theme.LocalShapes
import ui.theme.LocalSpacings
import ui.theme.LocalTypography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import ui.theme.DriverColors
import ui.theme.DriverCornerRadiuses
import ui.theme.Elevations
import ui.theme.Typography

// The roles this screen reads, taken from the theme: text in the body colour, content on the
// primary (yellow) fill in its dark charcoal in both modes, the plan card's large radius, the
// status card's raised step and its subtitle style.
private val DriverColors.textPrimary: Color get() = primaryText
/**
 * textDefault reads the same primaryText as textPrimary, but the feature lines use this name and
 * the plan title uses the other, so changing one getter recolours only its own part.
 */
private val DriverColors.textDefault: Color get() = primaryText
private val DriverColors.onPrimaryDark: Color get() = onPrimary
private val DriverCornerRadiuses.largeCornerRadius: Dp get() = m
private val Elevations.card: Dp get() = level2
private val Typography.subtitle: TextStyle get() = titleSmall

/**
 * A full-height column with SpaceBetween keeps the plan, status and period content at the top and
 * pushes the single action button to the bottom, above a medium bottom padding.
 */
@Composable
fun SubscriptionDetail(
    state: SubscriptionState.Detail,
    onCancelSubscriptionClicked: () -> Unit,
    onUndoCancelSubscriptionClicked: () -> Unit,
) {
    val detail = state.detail

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = LocalSpacings.current.medium),
        verticalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            PlanFeatures(
                title = detail.name,
                features = detail.features
            )

            Spacer(modifier = Modifier.height(LocalSpacings.current.medium))

            // The status card and the button both key off isRenewal, so a renewing plan reads as
            // active and offers cancel. A null renewalDate is turned into a string here because
            // StatusText takes a non-null String.
            StatusText(
                isActive = detail.isRenewal,
                renewalDate = detail.renewalDate.orEmpty()
            )

            Spacer(modifier = Modifier.height(LocalSpacings.current.small))

            if (detail.isRenewal) {
                val planType = detail.planType
                // String resource picked by the plan's billing period
                val planTypeRes = remember(detail.planType) {
                    when (planType) {
                        SubscriptionPlanType.MONTHLY -> 2132018087
                        SubscriptionPlanType.WEEKLY -> 2132018088
                        SubscriptionPlanType.DAILY -> 2132018086
                    }
                }
                AppText(
                    text = stringResource(id = planTypeRes),
                    modifier = Modifier.padding(horizontal = LocalSpacings.current.medium),
                    color = LocalColors.current.secondaryText,
                )
            }
        }

        // Exactly one button shows. While renewing, it is the outlined cancel button with a 1 dp
        // border in the theme's border colour; otherwise it is the filled undo button.
        if (detail.isRenewal) {
            AppOutlinedButton(
                onClick = onCancelSubscriptionClicked,
                modifier = Modifier
                    .padding(horizontal = LocalSpacings.current.medium)
                    .fillMaxWidth(),
                border = BorderStroke(1.dp, LocalColors.current.border),
            ) {
                AppText(text = stringResource(id = R.string.cancelSubscription))
            }
        } else {
            AppButton(
                onClick = onUndoCancelSubscriptionClicked,
                modifier = Modifier
                    .padding(horizontal = LocalSpacings.current.medium)
                    .fillMaxWidth(),
            ) {
                AppText(text = stringResource(id = R.string.undoCancelSubscription))
            }
        }
    }
}

/**
 * modifier is applied only to the outer Box. Because features comes after a defaulted parameter,
 * callers pass it by name, as SubscriptionDetail does.
 */
@Composable
fun PlanFeatures(
    title: String,
    modifier: Modifier = Modifier,
    features: ImmutableList<String>,
) {
    // Only the bottom corners get the m radius, through largeCornerRadius, and the top corners
    // stay square. The fill is surfaceDark in dark theme and white in light theme.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = if (AppUtils.isDarkTheme()) AppUtils.colors().surfaceDark else AppUtils.colors().white,
                shape = RoundedCornerShape(
                    bottomStart = AppUtils.shapes().largeCornerRadius,
                    bottomEnd = AppUtils.shapes().largeCornerRadius,
                )
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppUtils.spacing().large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppUtils.spacing().medium),
                horizontalArrangement = Arrangement.spacedBy(AppUtils.spacing().medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A fixed 56 dp circle in the primary colour holds a 28 dp logo. The padding
                // placed after size takes extraSmall off the top of those 28 dp, so the glyph is
                // drawn a little lower and shorter inside the circle.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .background(
                            color = AppUtils.colors().primary,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_logo),
                        contentDescription = null,
                        tint = AppUtils.colors().onPrimaryDark,
                        modifier = Modifier
                            .size(28.dp)
                            .padding(top = AppUtils.spacing().extraSmall),
                    )
                }

                // The title switches to white in dark theme and otherwise uses textPrimary. Its
                // semibold weight is applied over the body style.
                AppText(
                    text = title,
                    color = if (AppUtils.isDarkTheme()) AppUtils.colors().white else AppUtils.colors().textPrimary,
                    style = AppUtils.typography().body.copy(fontWeight = FontWeight.SemiBold),
                )
            }

            // The 2 dp divider appears only when there is at least one feature. An empty list
            // leaves just the logo row and the card's large bottom padding.
            if (features.items.isNotEmpty()) {
                AppDivider(
                    true,
                    Modifier.padding(bottom = AppUtils.spacing().small),
                    2.dp,
                    AppUtils.colors().divider,
                )
            }

            // Each feature is preceded by a small spacer. The first line therefore sits a small
            // step plus the divider's small bottom padding below the divider; three features give
            // three spacer-and-text pairs.
            features.items.forEach { feature ->
                Spacer(
                    modifier = Modifier.height(LocalSpacings.current.small)
                )

                // buildStyledText receives a body style and a smaller bodySmall style, both
                // semibold, centred and in textDefault, plus FontWeight.Bold. The result is drawn
                // full width with medium horizontal padding.
                val featureText = buildStyledText(
                    feature,
                    LocalColors.current.textDefault,
                    LocalTypography.current.body.copy(fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center),
                    LocalColors.current.textDefault,
                    LocalTypography.current.bodySmall.copy(fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center),
                    FontWeight.Bold,
                )

                AppAnnotatedText(
                    text = featureText,
                    style = LocalTypography.current.body.copy(textAlign = TextAlign.Center),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalSpacings.current.medium),
                )
            }
        }
    }
}

@Composable
fun StatusText(
    isActive: Boolean,
    renewalDate: String,
    modifier: Modifier = Modifier,
) {
    // The status string resource is recomputed only when isActive flips.
    val statusRes = remember(isActive) {
        if (isActive) R.string.activeSubscriptions else R.string.inactiveSubscriptions
    }

    // Modifier order matters here. The first padding acts as an outer margin; shadow, background
    // and clip then cover the 70 dp high area inside it, and the last padding insets the texts.
    // Background and clip share the theme cornerRadius shape.
    Row(
        modifier = modifier
            .padding(horizontal = AppUtils.spacing().medium)
            .fillMaxWidth()
            .height(70.dp)
            .shadow(
                elevation = LocalElevations.current.card,
                clip = true
            )
            .background(
                color = if (AppUtils.isDarkTheme()) AppUtils.colors().surfaceDark else AppUtils.colors().white,
                shape = RoundedCornerShape(AppUtils.shapes().cornerRadius)
            )
            .clip(
                shape = RoundedCornerShape(AppUtils.shapes().cornerRadius)
            )
            .padding(horizontal = AppUtils.spacing().medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // SpaceBetween places the status wording at the start of the row in the subtitle style and
        // the renewal date at the end in the caption style.
        AppText(
            text = stringResource(
                id = statusRes
            ),
            style = AppUtils.typography().subtitle
        )
        AppText(
            text = renewalDate,
            style = AppUtils.typography().caption
        )
    }
}
