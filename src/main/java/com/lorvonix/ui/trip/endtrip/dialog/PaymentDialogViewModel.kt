/*
 * Holds the options passed in and exposes two Boolean event streams, a payment result and a
 * navigation event, each a read-only view of a private mutable holder.
 */
package com.lorvonix.ui.trip.endtrip.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import events.Event
import app.extensions.liveDataOf
import candidate.onboarding.CandidateFormState as AppOptions

/**
 * ViewModel for the payment dialog.
 */
class PaymentDialogViewModel(
    val options: AppOptions
) : BaseViewModel() {

    /**
     * Both holders start from liveDataOf(null), and only code inside this class can write them.
     */
    private val mutablePaymentResult: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val paymentResult: LiveData<Event<Boolean>> = mutablePaymentResult

    private val mutableNavigationEvent: MutableLiveData<Event<Boolean>> = liveDataOf(null)
    val navigationEvent: LiveData<Event<Boolean>> = mutableNavigationEvent
}
