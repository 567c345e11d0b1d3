package app.progress

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.lorvonix.domain.model.uimodel.AldaVikDetailUiModel
import ui.aldavik.detail.HeaderSection
import ui.aldavik.detail.ListSection
import ui.aldavik.detail.TierCard

/**
 * The rows of a tiered campaign's detail list: the header, one card per tier, then the detail
 * bullets with the total possible earnings.
 */
fun LazyListScope.aldaVikDetailItems(model: AldaVikDetailUiModel) {
    item { HeaderSection(model = model) }
    items(model.tiers.items) { tier -> TierCard(model = model, tier = tier) }
    item { ListSection(model = model.details, value = model.totalPossibleEarnings) }
}
