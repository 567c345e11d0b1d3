/*
 * Carries a smart route check response; Gson fills each field from its same-named JSON key and
 * leaves it null when the key is absent.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckSmartRouteData(
    @SerializedName("status") val status: String?,
    @SerializedName("address") val address: AddressData?,
    @SerializedName("remaining") val remaining: SmartRouteRemainingData?,
    @SerializedName("message") val message: TripPreferencesWarningMessageData?,
) : Serializable
