/*
 * Draws one campaign as a clickable card: a full-width row holding the campaign text and, when the
 * model asks for it, a join button. The shadow, background, radius and spacing come from the theme
 * locals. The clip path builder, the interaction source and both click callbacks are created only
 * when v returns the empty marker; the callbacks are also rebuilt when an input changed. Both
 * callbacks are built from onClicked and the campaign, through CampaignCardClick and
 * BoundCallback.
 */
package app.home.ui

import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.ClipKt

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt

import androidx.compose.foundation.layout.LayoutWeightElement

import ui.button.PrimaryButton

import callbacks.BoundCallback

import com.lorvonix.domain.model.uimodel.PagerItem

import androidx.compose.runtime.SkippableUpdater

import text.AppText

import theme.AppColors
import theme.AppElevations
import theme.AppRadii
import theme.AppSpacing
import theme.LocalAppColors
import theme.LocalAppElevations
import theme.LocalAppRadii
import theme.LocalAppSpacing

/**
 * changed carries the caller's flags for each argument: 0x6 for campaign and 0x30 for onClicked.
 * An empty slot is filled from J or x, with 4 or 32 for a true result and 2 or 16 for a false one.
 */
public fun CampaignCard(
    campaign: PagerItem.SingleCampaignUiModel,
    onClicked: (PagerItem.SingleCampaignUiModel, Boolean) -> Unit,
    modifier: androidx.compose.ui.g?,
    parentComposer: j1.h,
    changed: Int
) {
    val composer = parentComposer.h(-56788603)
    val n = if ((changed and 6) == 0)
        (if (composer.J(campaign)) 4 else 2) or changed
    else
        changed
    // The modifier slot is always marked as using its default
    val n4 = (if ((changed and 0x30) == 0)
        n or (if (composer.x(onClicked)) 32 else 16)
    else
        n) or 0x180
    val modifier2: androidx.compose.ui.g?
    if ((n4 and 0x93) == 146 && composer.i()) {
        // Reached only when n4 masked by 0x93 equals 0x92 and i() returns true. The 0x80 bit
        // always comes from the 0x180 added above. Example: campaign bits 2 and onClicked bits 16
        // give 0x192, and 0x192 and 0x93 is 0x92 = 146. Campaign bits of 4 break the match.
        composer.C()
        modifier2 = modifier
    } else {
        val base = androidx.compose.ui.g.a_2.a
        // The modifier chain is built outward from this base, with clip, shadow, background, click
        // handling and padding each wrapping the previous result in that order.
        val modifier3 = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.c(base, 1.0f), 66)
        composer.t(-1842922720)
        var v = composer.v()
        val empty = j1.h.a_2.a
        if (v === empty) {
            v = TriangleShape5()
            composer.o(v)
        }
        @Suppress("UNCHECKED_CAST")
        val pathBuilder = v as (Any?, Any?, Any?) -> Unit
        composer.W(false)
        val modifier4 = Updater.n(
            ClipKt.i(modifier3, c1.d_2(pathBuilder)),
            (composer.e(LocalAppElevations) as AppElevations).shadow,
            null,
            false,
            30
        )
        // The background shape gets 0 for its first two size arguments and cardRadius for the last
        // two, read once into radius and once inline.
        val j = (composer.e(LocalAppColors) as AppColors).cardBackground
        val radius = (composer.e(LocalAppRadii) as AppRadii).cardRadius
        val modifier5 = androidx.compose.foundation.c_2.b(
            modifier4,
            j,
            c1.g.b(0.0f, 0.0f, (composer.e(LocalAppRadii) as AppRadii).cardRadius, radius, 3)
        )
        composer.t(-1842903786)
        v = composer.v()
        if (v === empty) {
            v = V0.l_2()
            composer.o(v)
        }
        val interactionSource = v as V0.k
        composer.W(false)
        composer.t(-1842900528)
        // A value of 4 in campaign's slot or 32 in onClicked's slot comes from a true J or x
        // result, or is passed in by the caller. Either one forces a new CampaignCardClick, so the
        // callback is built from the current campaign and handler. Example: campaign 4 with
        // onClicked 16 makes changedInputs true.
        val onClickedBits = n4 and 0x70
        val campaignBits = n4 and 0xe
        // Recreate the click callback when the campaign or the callback changed
        val changedInputs = (campaignBits == 4) or (onClickedBits == 32)
        var next: Any? = composer.v()
        if (changedInputs || next === empty) {
            next = CampaignCardClick(onClicked, campaign)
            composer.o(next)
        }
        @Suppress("UNCHECKED_CAST")
        val onCardClick = next as () -> Unit
        composer.W(false)
        val modifier6 = androidx.compose.foundation.e.b(
            modifier5,
            interactionSource,
            null,
            false,
            null,
            onCardClick,
            28
        )
        val modifier7 = androidx.compose.foundation.layout.d_2.d(
            modifier6,
            (composer.e(LocalAppSpacing) as AppSpacing).contentPadding
        )
        val arrangement = W0.b_2.g((composer.e(LocalAppSpacing) as AppSpacing).itemSpacing)
        val vertical = v1.a_2.a_3.j

        // Row: the title takes the remaining width, the join button sits at the end
        composer.t(693286680)
        val measurePolicy = RowKt.a(arrangement, vertical, composer)
        composer.t(-1323940314)
        val hashCode = composer.P
        val localMap = composer.S()
        val factory = Q1.e.a_2.b_4
        val rowContent = O1.v_2.b(modifier7)

        if (composer.a !is j1.c_2) {
            Oj.c_2.d()
        }

        composer.A()
        if (composer.O) {
            composer.D(factory)
        } else {
            composer.n()
        }

        Updater.k(Q1.e.a_2.f_3, composer, measurePolicy)
        Updater.k(Q1.e.a_2.e_3, composer, localMap)
        val setHash = Q1.e.a_2.i
        if (composer.O || composer.v() != hashCode) {
            A.e.g(hashCode, composer, hashCode, setHash)
        }

        Q0.c_2.b(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
        val slender2 = campaign.text
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        AppText(
            slender2,
            androidx.compose.foundation.layout.e.c(LayoutWeightElement(Uj.g.k(1.0f, Float.MAX_VALUE), false), 1.0f),
            0L, null, null, null, 1, 0, 2, false, null, composer, 102236160, 0, 1724
        )

        composer.t(703944163)
        // The join button is added only when isShowJoinButton is true. Its BoundCallback is
        // rebuilt under the same campaignBits and onClickedBits rule as the card click.
        if (campaign.isShowJoinButton) {
            composer.t(703945966)
            val changedInputs2 = (campaignBits == 4) or (onClickedBits == 32)
            next = composer.v()
            if (changedInputs2 || next === empty) {
                next = BoundCallback(onClicked, campaign, 1)
                composer.o(next)
            }
            @Suppress("UNCHECKED_CAST")
            val function0 = next as () -> Unit
            composer.W(false)
            // isJoinButtonEnabled also picks the label colour inside CampaignLabelContent. The
            // button padding is contentPadding left and right and itemSpacing top and bottom.
            val enabled = campaign.isJoinButtonEnabled
            val horizontal = (composer.e(LocalAppSpacing) as AppSpacing).contentPadding
            val verticalPadding = (composer.e(LocalAppSpacing) as AppSpacing).itemSpacing
            PrimaryButton(
                function0, null, enabled, null, 0L, 0L, 0.0f, null,
                PaddingValuesImpl(horizontal, verticalPadding, horizontal, verticalPadding), null,
                r1.b_2.b(composer, 953454988, CampaignLabelContent(campaign)),
                composer, 0, 6, 762
            )
        }

        B4.i.c(composer, false, false, true, false)
        composer.W(false)
        modifier2 = base
    }
    // The restart lambda gets the caller's original changed, not n4, together with the modifier
    // chosen above.
    val c9 = composer.a0()
    if (c9 != null) {
        c9.d = SingleCampaignLambda(campaign, onClicked, modifier2, changed)
    }
}
