/*
 * Types the DataResponse payload of this wrapper as ReverseGeocodingData.
 */
package com.lorvonix.data.model.response

import com.lorvonix.data.model.entity.ReverseGeocodingData

class ReverseGeocodingResponse : DataResponse<ReverseGeocodingData>()
