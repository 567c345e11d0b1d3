/*
 * Types the DataResponse payload of this wrapper as PastTripsData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.PastTripsData

class PastTripsResponse : DataResponse<PastTripsData>()
