/*
 * Driver suggestion body whose property names differ from its JSON keys: phone goes out as gsm,
 * fullName as name, standName as stand.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class SuggestDriverRequest(
    @SerializedName("gsm") private val phone: String,
    @SerializedName("name") private val fullName: String,
    @SerializedName("stand") private val standName: String?,
    @SerializedName("regionId") private val regionId: Int
)
