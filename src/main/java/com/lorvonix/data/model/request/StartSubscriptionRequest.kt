package com.lorvonix.data.model.request

import H9.b_2

/**
 * planCode is public and required, with no check for an empty value.
 */
data class StartSubscriptionRequest(
    @b_2("planCode") val planCode: String
)
