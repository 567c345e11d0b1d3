/*
 * Concrete DataResponse whose payload type is fixed to UpdateLocationData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.UpdateLocationData

class UpdateLocationResponse : DataResponse<UpdateLocationData>()
