/*
 * Holds the code, title and message of a returned error, each nullable.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

data class ErrorData(
    @SerializedName("code") var code: String?,
    @SerializedName("title") var title: String?,
    @SerializedName("message") var message: String?
)
