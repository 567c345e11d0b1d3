/*
 * Concrete DataResponse whose payload type is fixed to VerifyTripData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.VerifyTripData

class VerifyTripResponse : DataResponse<VerifyTripData>()
