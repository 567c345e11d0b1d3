/*
 * Events for the host: open the cancel-reasons dialog for a plan, or report it closed.
 */
package app.subscription3

import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason

sealed interface SubscriptionEvent2 {
    data class SubscriptionCancelDialog(
        val reasons: List<CancelSubscriptionReason>,
        val planCode: String
    ) : SubscriptionEvent2
    
    object CancelDialogClosed : SubscriptionEvent2
}
