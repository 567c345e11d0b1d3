/*
 * Lazy-list item that renders ResultPager for one transaction result, its slip state and the pager
 * state.
 */
package ui.pelnelin.posresult

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class ResultStateItem(
    private val result: TransactionResult,
    private val slipState: SlipResultState,
    private val hostState: PagerState
) : @Composable (LazyItemScope.() -> Unit) {
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
        // Skips the group when the masked change flags equal 16 and the composer is skipping;
        // otherwise it draws the pager.
        if ((p3 and 17) == (16) && p2!!.skipping) {
            p2.skipToGroupEnd()
        } else {
            ResultPager(result, slipState, hostState, modifier = null, composer2 = p2, i2 = 0)
        }
    }
}
