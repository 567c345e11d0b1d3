/*
 * Turns each payment method event from TripEventsProvider into a PaymentMethodDTO by matching its
 * payment id against the known TripPaymentType ids, and flags whether that id is the cash one.
 */
package com.lorvonix.domain.usecase.paymentmethodchange

import com.lorvonix.data.model.event.PaymentMethodModel
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.domain.model.uimodel.PaymentMethodDTO
import com.lorvonix.domain.usecase.base.BaseEventUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.trip5.TripEventsProvider

class PaymentMethodChangeUseCase(
    tripEventsProvider: TripEventsProvider
) : BaseEventUseCase<PaymentMethodDTO, PaymentMethodModel>() {

    /**
     * Built once when the use case is constructed, by mapping the provider's flow, and emits one
     * DTO per upstream event.
     */
    val subscribe: Flow<PaymentMethodDTO> =
        tripEventsProvider.paymentMethodEvents.map { paymentMethodModel ->
            PaymentMethodDTO(
                payment = when (paymentMethodModel.payment) {
                    // An id that matches none of the five listed types becomes UNKNOWN.
                    TripPaymentType.CARD.id -> TripPaymentType.CARD
                    TripPaymentType.CASH.id -> TripPaymentType.CASH
                    TripPaymentType.BKM.id -> TripPaymentType.BKM
                    TripPaymentType.SPONSORED.id -> TripPaymentType.SPONSORED
                    TripPaymentType.ISTANBULCARD.id -> TripPaymentType.ISTANBULCARD
                    else -> TripPaymentType.UNKNOWN
                },
                isCash = (paymentMethodModel.payment == TripPaymentType.CASH.id)
            )
        }
}
