/*
 * Holds call-center and customer-services phone numbers as nullable strings from JSON.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class PhonesData(
    @SerializedName("callCenter") val callCenter: String?,
    @SerializedName("customerServices") val customerServices: String?
)
