/*
 * Types the trip-completed message as a DataResponse carrying TripCompletedModel.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.response.DataResponse

class TripCompletedEvent : DataResponse<TripCompletedModel>()
