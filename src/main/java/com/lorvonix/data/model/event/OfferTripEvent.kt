/*
 * Types the offer message as a DataResponse carrying the offered TripModel.
 */
package com.lorvonix.data.model.event

import com.lorvonix.data.model.entity.TripModel
import com.lorvonix.data.model.response.DataResponse

class OfferTripEvent : DataResponse<TripModel>()
