/*
 * Renders one entry of a paged campaign list and asks for the next page as the user nears its end.
 * It first uses the changed flags to decide whether to skip. Otherwise it remembers whether this
 * index is the second-to-last item, runs onLoadMore through an effect keyed on that flag, and
 * draws the campaign card.
 */
package ui.aldavik

import paging.PagingList
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import kotlinx.coroutines.CoroutineScope

class AldaVikItemRenderer(
    private val campaigns: PagingList,
    private val onLoadMore: Function0<Unit>,
    private val itemContent: Function2<Composer, Int, Unit>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var i = changed
        // Bits the caller left unset are filled from the composer: 4 or 2 by whether p1 changed,
        // 32 or 16 by whether index did. With changed = 0 and nothing changed, i is 18, and 18 and
        // 147 is 18, not 146, so the body runs.
        if (i and 6 == 0) {
            i =
                i or
                    if (composer.changed(p1)) 4
                    else 2
        }
        if (i and 48 == 0) {
            i =
                i or
                    if (composer.changed(index)) 32
                    else 16
        }
        if (i and 147 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val campaignsCount = campaigns.items.size
        composer.startReplaceableGroup(-1685810515)
        // The Boolean or evaluates both sides, so changed(campaignsCount) is recorded on every
        // pass, and a page that grows the list recomputes the flag even when the index stays the
        // same.
        var z = (i and 112 == 32) or composer.changed(campaignsCount)
        var rememberedValue = composer.rememberedValue()
        // For 10 items only index 8 yields true; with one item, size - 2 is -1 and nothing
        // triggers.
        if (z || rememberedValue === Composer.Empty) {
            // Load more once the second to last item is shown
            rememberedValue = index == campaigns.items.size - 2
            composer.updateRememberedValue(rememberedValue)
        }
        val shouldTriggerLoadMore = rememberedValue as Boolean
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(-1685805597)
        z =
            composer.changed(shouldTriggerLoadMore) or composer.changed(onLoadMore)
        var rememberedValue2 = composer.rememberedValue()
        if (z || rememberedValue2 === Composer.Empty) {
            val effect: suspend CoroutineScope.() -> Unit = {
                if (shouldTriggerLoadMore) {
                    onLoadMore.invoke()
                }
            }
            rememberedValue2 = effect
            composer.updateRememberedValue(rememberedValue2)
        }
        @Suppress("UNCHECKED_CAST")
        val loadMoreEffect = rememberedValue2 as suspend CoroutineScope.() -> Unit
        composer.endReplaceableGroup()
        // Keyed on the flag, the effect restarts only when the flag flips, so onLoadMore does not
        // run again on each recomposition.
        LaunchedEffect(shouldTriggerLoadMore, loadMoreEffect)
        // A non-AldaVikDetailUiModel item here throws ClassCastException.
        val campaign = campaigns.items[index] as AldaVikDetailUiModel
        composer.startReplaceableGroup(773553350)
        CampaignCard(campaign, itemContent, null, composer, 0)
        composer.endReplaceableGroup()
    }
}
