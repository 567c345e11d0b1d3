/*
 * Chooses what each pager page shows. Page 0 shows the result with the slip URL, and page 1 shows
 * the result with the QR bitmap.
 */
package ui.pelnelin.posresult

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class SlidePagerContent(private val result: TransactionResult, private val slipState: SlipResultState) :
    @Composable (PagerScope.(Int) -> Unit) {
    override fun invoke(p1: PagerScope, p2: Int, p3: Composer?, p4: Int) {
        // Each page index gets its own replaceable group, so the composer can tell the page
        // variants apart.
        when (p2) {
            0 -> {
                p3?.startReplaceableGroup(658712109)
                ResultContent(result, slipState.url, modifier = null, composer2 = p3, i2 = 0)
                p3?.endReplaceableGroup()
            }
            1 -> {
                p3?.startReplaceableGroup(658716625)
                ResultImage(result, slipState.qrCode, modifier = null, composer2 = p3, i2 = 0)
                p3?.endReplaceableGroup()
            }
            else -> {
                // Any other index emits an empty group and draws nothing.
                p3?.startReplaceableGroup(-1054520849)
                p3?.endReplaceableGroup()
            }
        }
    }
}
