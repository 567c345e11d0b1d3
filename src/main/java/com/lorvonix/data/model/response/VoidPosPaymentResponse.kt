/*
 * Gives DataResponse a concrete subclass carrying a VoidPosPaymentData payload.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.VoidPosPaymentData

class VoidPosPaymentResponse : DataResponse<VoidPosPaymentData>()
