/*
 * Lazy-list item that shows a subscription banner with the daily price and the discounted daily
 * price; tapping it calls onClick with an empty string.
 */
package app.monthlysummary.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.lorvonix.domain.model.uimodel.MonthlySummaryDetailUiModel

class ClickableInfoItem(
    private val model: MonthlySummaryDetailUiModel,
    private val onClick: (String) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val dailyPrice = model.dailyPrice
        // A null discounted price becomes an empty string instead of hiding the text.
        val priceDescription = model.discountedDailyPrice.orEmpty()
        // Keyed on onClick, so the banner keeps one lambda until the callback changes.
        val onBannerClick = remember(onClick) { { onClick("") } }
        MonthlySummaryComposables.SubscriptionBanner(dailyPrice, priceDescription, onBannerClick)
    }
}
