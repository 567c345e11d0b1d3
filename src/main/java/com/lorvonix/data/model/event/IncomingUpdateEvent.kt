package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

/**
 * Types the incoming update message as a DataResponse carrying IncomingUpdateModel.
 */
class IncomingUpdateEvent : DataResponse<IncomingUpdateModel>()
