/*
 * Types the DataResponse payload of this wrapper as GetPosRevenueData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.GetPosRevenueData

class GetPosRevenueResponse : DataResponse<GetPosRevenueData>()
