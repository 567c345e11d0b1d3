/*
 * Gives DataResponse a concrete subclass carrying a VehicleModelListData payload.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.VehicleModelListData

class VehicleModelListResponse : DataResponse<VehicleModelListData>()
