package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.MiriNiaData

/**
 * Binds MiriNiaData as the DataResponse payload type for this endpoint.
 */
class MiriNiaResponse : DataResponse<MiriNiaData>()
