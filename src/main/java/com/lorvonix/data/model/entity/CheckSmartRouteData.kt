package com.lorvonix.data.model.entity

import H9.b_2
import java.io.Serializable

/**
 * Serializable, so the nested address, remaining and message types must also be Serializable.
 */
data class CheckSmartRouteData(
    @b_2("status") val status: String?,
    @b_2("address") val address: AddressData?,
    @b_2("remaining") val remaining: SmartRouteRemainingData?,
    @b_2("message") val message: TripPreferencesWarningMessageData?,
) : Serializable
