/*
 * Draws a horizontal progress badge inside a BoxWithConstraints: a thick filled bar up to the
 * rounded-up progress, a thinner track for the rest, dots at segment boundaries not yet filled,
 * and optionally a vehicle icon at the exact completion point. Positions come from the scope's
 * maxWidth, converted to pixels with the local density, and custom layout lambdas shift each dot
 * and the icon sideways while the Box aligns them at the vertical centre start. Children are
 * emitted in the order bar, dots, icon, so each later one draws over the earlier ones.
 */
package aldavik

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.lorvonix.domain.model.AldaVikIconType
import com.lorvonix.domain.model.AldaVikTierStatus
import ui.theme.ColorPalette
import ui.theme.DriverTheme
import ui.theme.LocalSpacings
import ui.theme.LocalDarkFlag as localDarkFlag
import kotlin.math.ceil

/**
 * Holds every input as a constructor value; filledSegments counts the leading segments treated as
 * done, and tierStatus together with highlighted or grayscale decides whether the icon appears.
 */
internal class AldaVikProgressBadge(
    private val iconType: AldaVikIconType,
    private val completed: Int,
    private val total: Int,
    private val grayscale: Boolean,
    private val segments: Int,
    private val highlighted: Boolean,
    private val tierStatus: AldaVikTierStatus,
    private val filledSegments: Int,
) {
    /**
     * Must run inside a BoxWithConstraints content block, since it reads maxWidth for positions
     * and uses BoxScope.align for each child.
     */
    @Composable
    fun invoke(scope: BoxWithConstraintsScope): Unit = with(scope) {
        val localDensity = LocalDensity.current

        // Maps the icon type to a drawable and caches it until iconType changes; any type without
        // its own branch falls back to the generic taxi drawable.
        val iconResId: Int = remember(iconType) {
            when (iconType) {
                AldaVikIconType.LARGE_TAXI -> {
                    R.drawable.ic_large_taxi_tcc
                }

                AldaVikIconType.BLACK_TAXI -> {
                    R.drawable.ic_black_taxi_tcc
                }

                AldaVikIconType.TURQUOISE_TAXI -> {
                    R.drawable.ic_turquoise_taxi_tcc
                }

                AldaVikIconType.SOFT_POS -> {
                    R.drawable.ic_pelnelin_tcc
                }

                else -> {
                    R.drawable.ic_baseline_local_taxi_tcc
                }
            }
        }

        // Rounds the completed fraction up to the next tenth: 3 of 7 gives 0.4286, times 10 is
        // 4.286, ceil gives 5, so progress is 0.5; zero completed skips the division and yields 0.
        val progress: Float =
            remember(completed, total) { if (completed != 0) ceil(completed / total.toFloat() * 10f) / 10 else 0f }
        // The track takes the rest of the width, so with progress 0.5 the thick bar covers the
        // left half and the thin track the right half, meeting without overlap.
        val remainingProgress: Float = remember(progress) { 1 - progress }

        //region Progress bar
        Spacer(
            modifier = Modifier
                .height(height = 4.dp)
                .fillMaxWidth(fraction = progress)
                .align(alignment = Alignment.CenterStart)
                .background(
                    color = if (grayscale) ColorPalette.current.neutralTilted50 else if (localDarkFlag.current) ColorPalette.current.yellow200 else ColorPalette.current.yellow300,
                    shape = RoundedCornerShape(
                        topStart = DriverTheme.defaults.current.pill,
                        bottomStart = DriverTheme.defaults.current.pill
                    )
                )
        )
        Spacer(
            modifier = Modifier
                .height(height = 2.dp)
                .fillMaxWidth(fraction = remainingProgress)
                .align(alignment = Alignment.CenterEnd)
                .background(
                    color = ColorPalette.current.neutralTilted50,
                    shape = RoundedCornerShape(DriverTheme.defaults.current.extraSmall)
                )
        )
        //endregion

        //region Segments
        repeat(segments) { index ->
            val isSegmentCompleted = index + 1 <= filledSegments
            // Pixel offset of this segment's end boundary: with 4 segments and a 200 dp width the
            // offsets are 50, 100, 150 and 200 dp.
            val segmentPosition =
                remember(segments) { with(localDensity) { (maxWidth * (index + 1) / segments).roundToPx() } }
            // Only boundaries past the filled count get a dot; with filledSegments 2, indices 0
            // and 1 are skipped and indices 2 and 3 draw.
            if (!isSegmentCompleted) {
                // Places the segment dot at its horizontal position on the bar
                val segmentPlacement = remember<MeasureScope.(Measurable, Constraints) -> MeasureResult>(segmentPosition) {
                    { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // Reports the dot's own size and only shifts where it is drawn, so the
                        // dot's left edge, not its centre, lands on the boundary.
                        layout(placeable.width, placeable.height) {
                            placeable.place(segmentPosition, 0)
                        }
                    }
                }
                // The surface-coloured outer circle with 1 dp padding makes an 8 dp ring around a
                // 6 dp neutral dot, cutting a gap into the bar behind it.
                Spacer(
                    modifier = Modifier
                        .align(alignment = Alignment.CenterStart)
                        .layout(segmentPlacement)
                        .background(color = ColorPalette.current.surface, shape = CircleShape)
                        .padding(all = 1.dp)
                        .size(size = 6.dp)
                        .background(color = ColorPalette.current.neutralTilted50, shape = CircleShape)
                )
            }
        }
        //endregion

        //region Icon
        if (highlighted || grayscale) {
            // Only the Active tier draws the icon; any other status leaves just the bar and dots.
            when (tierStatus) {
                AldaVikTierStatus.Active -> {
                    // Uses the exact completed fraction rather than the rounded progress, so the
                    // icon can sit a little short of the thick bar's end.
                    val startPadding =
                        remember(completed, total) { with(localDensity) { (maxWidth * completed / total).roundToPx() } }
                    // Lifts the icon 3.5 dp above its centred position through the negative y used
                    // at placement.
                    val topPadding = remember {
                        with(localDensity) {
                            3.5.dp.roundToPx()
                        }
                    }
                    val maxOffset = remember {
                        with(localDensity) {
                            maxWidth.roundToPx()
                        }
                    }

                    // Moves the icon to the current progress, kept inside the bar
                    val iconPlacement = remember<MeasureScope.(Measurable, Constraints) -> MeasureResult>(completed, startPadding) {
                        { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // Centres the icon on startPadding, then clamps it into the bar: with
                            // maxWidth 300 px and a 40 px icon, 5 of 10 gives x 130, while 10 of
                            // 10 gives 280, clamped to 260. The lower clamp runs last, so an icon
                            // wider than the bar starts at 0.
                            val x = if (completed == 0) {
                                0
                            } else {
                                (startPadding - placeable.width / 2)
                                    .coerceAtMost(maxOffset - placeable.width)
                                    .coerceAtLeast(0)
                            }
                            layout(placeable.width, placeable.height) {
                                placeable.place(x, -topPadding)
                            }
                        }
                    }

                    // The surface-coloured circle behind the icon hides the bar under it; start
                    // padding is dropped at zero progress so the icon sits flush with the bar's
                    // start.
                    Image(
                        painter = painterResource(id = iconResId),
                        contentDescription = null,
                        modifier = Modifier
                            .align(alignment = Alignment.CenterStart)
                            .layout(iconPlacement)
                            .background(color = ColorPalette.current.surface, shape = CircleShape)
                            .padding(
                                start = if (completed == 0) 0.dp else LocalSpacings.current.xs,
                                end = LocalSpacings.current.xs,
                                top = 0.dp
                            ),
                        colorFilter = if (grayscale) {
                            ColorFilter.colorMatrix(ColorMatrix().apply {
                                values.fill(0f) // clear matrix
                                set(0, 0, 1f) // set red component (R -> R)
                                set(1, 1, 1f) // set green component (G -> G)
                                set(2, 2, 1f) // set blue component (B -> B)
                                set(3, 3, 1f) // set alpha component (A -> A)
                                // With gray 0 the saturation is 1, so the rows set below become
                                // plain luminance weights with nothing added on the diagonal.
                                val gray = 0f
                                val saturation: Float = 1 - gray
                                // These are the Rec. 709 luminance coefficients, which sum to 1 so
                                // white stays white.
                                val redWeight = 0.213f
                                val greenWeight = 0.715f
                                val blueWeight = 0.072f

                                val redSaturation: Float = saturation * redWeight
                                val greenSaturation: Float = saturation * greenWeight
                                val blueSaturation: Float = saturation * blueWeight

                                // Every colour row gets the same weights, so each output channel
                                // becomes 0.213 R + 0.715 G + 0.072 B and the icon renders in
                                // gray; alpha keeps the identity entry set above and the offset
                                // column stays zero from the fill.
                                this[0, 0] = redSaturation + gray
                                this[0, 1] = greenSaturation
                                this[0, 2] = blueSaturation

                                this[1, 0] = redSaturation
                                this[1, 1] = greenSaturation + gray
                                this[1, 2] = blueSaturation

                                this[2, 0] = redSaturation
                                this[2, 1] = greenSaturation
                                this[2, 2] = blueSaturation + gray
                            })
                        } else {
                            null
                        }
                    )
                }

                else -> Unit
            }
        }
        //endregion
    }
}
