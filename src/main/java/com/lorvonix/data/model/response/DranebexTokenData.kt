/*
 * Gson fills the private token field; getToken returns null when the JSON lacks it.
 */
package com.lorvonix.data.model.response

import com.google.gson.annotations.SerializedName

class DranebexTokenData {
    @SerializedName("token")
    private var token: String? = null

    fun getToken() = token
}
