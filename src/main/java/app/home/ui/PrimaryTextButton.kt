/*
 * Draws a row with the same clip, shadow, background, radius and padding as CampaignCard, showing
 * text beside a SecondaryButton labelled buttonText. onClicked goes directly into both the card's
 * click modifier and the button, and no callback is built here. The clip path builder and
 * interaction source are created only when v returns the empty marker. The row node is set up
 * through the same measure policy, locals and hash steps, and a restart lambda with the original
 * arguments is handed to the scope from a0.
 */
package app.home.ui

import androidx.compose.runtime.Updater
import androidx.compose.ui.draw.ClipKt

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt

import androidx.compose.foundation.layout.LayoutWeightElement

import ui.button.SecondaryButton

import app.snackbar.ButtonContent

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
 * changed carries flags for each argument: 0x6 for text, 0x30 for buttonText, 0x180 for onClicked
 * and 0xc00 for modifier. An empty slot is filled from J or x, with 4, 32 or 256 for a true result
 * and 2, 16 or 128 for a false one.
 */
public fun PrimaryTextButton(
    changed: Int,
    onClicked: () -> Unit,
    modifier: androidx.compose.ui.g?,
    parentComposer: j1.h,
    text: String,
    buttonText: String
) {
    val composer = parentComposer.h(-317477378)
    val n = if ((changed and 6) == 0)
        (if (composer.J(text)) 4 else 2) or changed
    else
        changed
    val n2 = if ((changed and 0x30) == 0)
        n or (if (composer.J(buttonText)) 32 else 16)
    else
        n
    // The modifier slot is always marked as using its default
    val n3 = (if ((changed and 0x180) == 0)
        n2 or (if (composer.x(onClicked)) 256 else 128)
    else
        n2) or 0xc00
    val modifier2: androidx.compose.ui.g?
    if ((n3 and 0x493) == 1170 && composer.i()) {
        // Reached when n3 masked by 0x493 equals 0x492 and i() returns true; 0x400 is always set
        // by the 0xc00 added above. Example: text 2, buttonText 16 and onClicked 128 give 0xc92,
        // and 0xc92 and 0x493 is 0x492 = 1170. Text bits of 4 break the match.
        composer.C()
        modifier2 = modifier
    } else {
        val base = androidx.compose.ui.g.a_2.a
        val modifier3 = androidx.compose.foundation.layout.e.d(androidx.compose.foundation.layout.e.c(base, 1.0f), 66)
        composer.t(1339841899)
        var v = composer.v()
        val empty = j1.h.a_2.a
        if (v === empty) {
            v = TriangleShape4()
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
        val background = (composer.e(LocalAppColors) as AppColors).cardBackground
        val radius = (composer.e(LocalAppRadii) as AppRadii).cardRadius
        val modifier5 = androidx.compose.foundation.c_2.b(
            modifier4,
            background,
            c1.g.b(0.0f, 0.0f, (composer.e(LocalAppRadii) as AppRadii).cardRadius, radius, 3)
        )
        composer.t(1339860833)
        v = composer.v()
        if (v === empty) {
            v = V0.l_2()
            composer.o(v)
        }
        val interactionSource = v as V0.k
        composer.W(false)
        val modifier6 = androidx.compose.foundation.e.b(
            modifier5,
            interactionSource,
            null,
            false,
            null,
            onClicked,
            28
        )
        val modifier7 = androidx.compose.foundation.layout.d_2.d(
            modifier6,
            (composer.e(LocalAppSpacing) as AppSpacing).contentPadding
        )
        val arrangement = W0.b_2.g((composer.e(LocalAppSpacing) as AppSpacing).itemSpacing)
        val vertical = v1.a_2.a_3.j
        // Row: the text takes the remaining width, the button sits at the end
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
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // The text's own flag bits (n3 and 0xe) are combined with the fixed 0x6180000 mask.
        // CampaignCard passes the fixed mask alone.
        AppText(
            text,
            androidx.compose.foundation.layout.e.c(LayoutWeightElement(Uj.g.k(1.0f, Float.MAX_VALUE), false), 1.0f),
            0L, null, null, null, 1, 0, 2, false, null, composer, (n3 and 0xe) or 0x6180000, 0, 1724
        )
        // The border uses buttonBorder with 1. The padding matches the join button: contentPadding
        // horizontally and itemSpacing vertically.
        val border = A1.f.b((composer.e(LocalAppColors) as AppColors).buttonBorder, 1)
        val horizontal = (composer.e(LocalAppSpacing) as AppSpacing).contentPadding
        val verticalPadding = (composer.e(LocalAppSpacing) as AppSpacing).itemSpacing
        // Shifting by 6 moves onClicked's flags from bits 0x180 down to 0x6, so 256 becomes 4 and
        // 128 becomes 2. Then 0x30000000 is added.
        SecondaryButton(
            onClicked, null, false, null, border, 0L, 0.0f,
            PaddingValuesImpl(horizontal, verticalPadding, horizontal, verticalPadding), null,
            r1.b_2.b(composer, -52052912, ButtonContent(buttonText, 1)),
            composer, ((n3 shr 6) and 0xe) or 0x30000000, 366
        )
        B4.i.c(composer, false, true, false, false)
        modifier2 = base
    }
    val scope = composer.a0()
    if (scope != null) {
        // The lambda captures the caller's changed rather than n3. modifier2 is the incoming
        // modifier after a skip and the base otherwise.
        scope.d = PrimaryTextButtonRestart(changed, onClicked, modifier2, text, buttonText)
    }
}
