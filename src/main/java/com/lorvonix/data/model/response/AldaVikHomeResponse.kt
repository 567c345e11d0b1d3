package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.AldaVikHomeData

/**
 * Binds AldaVikHomeData as the DataResponse payload type for this endpoint.
 */
class AldaVikHomeResponse : DataResponse<AldaVikHomeData>()
