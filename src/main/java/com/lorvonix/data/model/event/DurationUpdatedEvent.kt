/*
 * Types the duration-updated message as a DataResponse carrying a DurationModel.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class DurationUpdatedEvent : DataResponse<DurationModel>()
