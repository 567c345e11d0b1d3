/*
 * Types the DataResponse payload of this wrapper as StartPosPaymentData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.StartPosPaymentData

class StartPosPaymentResponse : DataResponse<StartPosPaymentData>()
