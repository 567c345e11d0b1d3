/*
 * Types the payment-method-updated message as a DataResponse carrying PaymentMethodModel.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class PaymentMethodUpdatedEvent : DataResponse<PaymentMethodModel>()
