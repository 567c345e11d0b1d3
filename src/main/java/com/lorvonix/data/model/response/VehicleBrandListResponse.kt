/*
 * Gives DataResponse a concrete subclass carrying a VehicleListData payload.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.VehicleListData

class VehicleBrandListResponse : DataResponse<VehicleListData>()
