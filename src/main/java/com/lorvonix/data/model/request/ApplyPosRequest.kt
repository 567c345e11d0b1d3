/*
 * Gson request body for a POS application, sending name, surname, GSM number and a numeric region
 * id under the key "region".
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class ApplyPosRequest(
    @SerializedName("name")
    private val name: String,

    @SerializedName("surname")
    private val surname: String,

    @SerializedName("gsm")
    private val gsm: String,

    @SerializedName("region")
    private val regionId: Int
)
