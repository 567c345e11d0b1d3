/*
 * Concrete DataResponse whose payload type is fixed to VerifyStepsData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.VerifyStepsData

class VerifyStepsResponse : DataResponse<VerifyStepsData>()
