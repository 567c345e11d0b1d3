package com.lorvonix.data.model.request

import H9.b_2

/**
 * equals and hashCode still compare id, even though it is marked transient.
 */
internal data class RejectTripRequest(
    @Transient val id: String,
    @b_2("denyReason") private val denyReason: String
)
