/*
 * Concrete DataResponse whose payload type is fixed to UpdateTripData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.UpdateTripData

class UpdateTripResponse : DataResponse<UpdateTripData>()
