package com.lorvonix.data.model.request

/**
 * The trip to cancel. id goes into the request path only, so it is transient and nothing is sent
 * in the body.
 */
data class CancelTripRequest(
    @Transient val id: String
)
