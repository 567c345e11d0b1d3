package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.AldaVikDetailData

/**
 * Binds AldaVikDetailData as the DataResponse payload type for this endpoint.
 */
class AldaVikDetailResponse : DataResponse<AldaVikDetailData>()
