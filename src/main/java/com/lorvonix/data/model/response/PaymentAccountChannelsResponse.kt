/*
 * Types the DataResponse payload of this wrapper as PaymentAccountChannelsData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.PaymentAccountChannelsData

class PaymentAccountChannelsResponse : DataResponse<PaymentAccountChannelsData>()
