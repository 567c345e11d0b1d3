/*
 * Holds one receipt row as a key and value with two display flags, filled by Gson from capitalized
 * keys.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class ReceiptDetail(
    @SerializedName("Key")
    private val key: String,
    @SerializedName("ShowCheck")
    private val showCheck: Boolean,
    @SerializedName("ShowTimes")
    private val showTimes: Boolean,
    @SerializedName("Value")
    private val value: String
)
