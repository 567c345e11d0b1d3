/*
 * Lazy-list item that draws the slip/QR mode selector, then a spacer whose height is the theme's l
 * spacing. It remembers two lambdas across recompositions. One reads the current mode. The other
 * is a click handler built from the pager state, scope and mode.
 */
package ui.pelnelin.posresult

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import ui.components.SpacerHeight
import ui.theme.LocalSpacings

class ResultScreenItem(
    private val hostState: PagerState,
    private val scope: CoroutineScope,
    private val mode: MutableState<ResultSlipMode>
) : @Composable (LazyItemScope.() -> Unit) {
    override fun invoke(p1: LazyItemScope, p2: Composer?, p3: Int) {
        // When the change flags masked with 17 equal 16 and the composer is skipping, the whole
        // group is skipped and nothing is redrawn.
        if ((p3 and 17) == (16) && p2!!.skipping) {
            p2.skipToGroupEnd()
        } else {
            p2!!.startReplaceableGroup(-1398850352)
            // The mode reader is created only once. It reads mode.value on each call, so it does
            // not need rebuilding when the mode changes.
            var selectedMode = p2.rememberedValue()
            if (selectedMode === Composer.Empty) {
                selectedMode = { mode.value }
                p2.updateRememberedValue(selectedMode)
            }
            p2.endReplaceableGroup()
            p2.startReplaceableGroup(-1398848464)
            // The click handler is rebuilt when the scope instance or the pager state changes, so
            // it does not keep driving an old pager or scope.
            val changed = p2.changedInstance(scope) or p2.changed(hostState)
            var itemClick = p2.rememberedValue()
            if (changed || itemClick === Composer.Empty) {
                itemClick = ChatMessageAdapter(hostState, scope, mode)
                p2.updateRememberedValue(itemClick)
            }
            p2.endReplaceableGroup()
            // The reader goes in as onMoreClick and the handler as onItemClick; these casts rely
            // on the remembered values having exactly these types.
            PaymentMethodSelector(onMoreClick = selectedMode as () -> ResultSlipMode,
                onItemClick = itemClick as (Int) -> Unit,
                modifier = null, composer2 = p2, i2 = 6)
            SpacerHeight(Modifier.height(p2.consume(LocalSpacings).l), p2)
        }
    }
}
