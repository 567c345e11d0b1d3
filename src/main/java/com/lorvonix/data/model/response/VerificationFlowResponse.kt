/*
 * Concrete DataResponse whose payload type is fixed to VerificationFlowData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.VerificationFlowData

class VerificationFlowResponse : DataResponse<VerificationFlowData>()
