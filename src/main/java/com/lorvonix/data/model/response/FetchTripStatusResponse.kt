package com.lorvonix.data.model.response

/**
 * The trip-status check GETs the path that the location update POSTs to, and the two share one
 * response type.
 */
typealias FetchTripStatusResponse = UpdateLocationResponse
