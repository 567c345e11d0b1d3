/*
 * Holds the form options and two streams of one-shot Boolean events, both starting as null:
 * card-to-cash visibility and card payment enabled. CallCenterDialog posts to the mutable fields
 * and observes the read-only ones.
 */
package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import events.Event

internal class PaymentDialogViewModel(
    val options: CandidateFormState
) : BaseViewModel2() {
    internal val mutableCardToCashVisible = MutableLiveData<Event<Boolean>?>(null)
    val cardToCashVisible : LiveData<Event<Boolean>?> = mutableCardToCashVisible
    internal val mutableCardPaymentEnabled = MutableLiveData<Event<Boolean>?>(null)
    val cardPaymentEnabled : LiveData<Event<Boolean>?> = mutableCardPaymentEnabled
}
