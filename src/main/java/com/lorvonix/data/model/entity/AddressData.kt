/*
 * A mutable Gson model pairing address text with a location, both nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class AddressData(
    @SerializedName("text")
    var text: String? = null,
    @SerializedName("location")
    var location: LocationData? = null
)
