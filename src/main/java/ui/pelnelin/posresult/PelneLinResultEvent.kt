/*
 * Navigation events that the result fragment turns into finishing, returning to the trip or
 * opening payment.
 */
package ui.pelnelin.posresult

import com.lorvonix.ui.trip.EndPelneLinState

sealed interface PelneLinResultEvent {
    object FinishEvent : PelneLinResultEvent
    data class ReturnToTrip(val endPelneLinState: EndPelneLinState) : PelneLinResultEvent
    object OpenPaymentEvent : PelneLinResultEvent
}
