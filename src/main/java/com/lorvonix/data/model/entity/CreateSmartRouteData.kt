package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Same status and remaining shape as CheckSmartRouteData, without address or message.
 */
data class CreateSmartRouteData(
    @b_2("status") val status: String?,
    @b_2("remaining") val remaining: SmartRouteRemainingData?,
)
