/*
 * A mutable Gson model with token, id and gsm strings plus a numeric amaniId, all nullable.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class AmaniInitData(
    @SerializedName("token") var token: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("gsm")var gsm: String? = null,
    @SerializedName("amaniId")var amaniId: Int? = null
)
