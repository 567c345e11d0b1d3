/*
 * The three states the subscription screen renders: Idle shows nothing, Detail holds a detail
 * model, and Plans holds a plans model with a flag.
 */
package app.subscription3

import com.lorvonix.domain.model.uimodel.SubscriptionDetailUiModel
import com.lorvonix.domain.model.uimodel.SubscriptionPlansUiModel

sealed interface SubscriptionState {
    object Idle : SubscriptionState
    data class Detail(val detail: SubscriptionDetailUiModel) : SubscriptionState
    data class Plans(
        val uiModel: SubscriptionPlansUiModel,
        val isMonthlySummaryDetail: Boolean
    ) : SubscriptionState
}
