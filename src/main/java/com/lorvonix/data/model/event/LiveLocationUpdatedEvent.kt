/*
 * Types the live-location message as a DataResponse carrying a LiveLocationModel.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class LiveLocationUpdatedEvent : DataResponse<LiveLocationModel>()
