/*
 * One-shot events for the subscription screen; ShowDialog carries the data for a dialog.
 */
package app.subscription3

import app.snackbar.DialogData

sealed interface SubscriptionEvent {
    data class ShowDialog(val dialogData: DialogData) : SubscriptionEvent
}
