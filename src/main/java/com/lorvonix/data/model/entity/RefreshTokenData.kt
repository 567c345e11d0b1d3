/*
 * Access and refresh token pair that Gson fills by reflection into its null-initialized vals.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class RefreshTokenData {
    @SerializedName("accessToken")
    val accessToken: String? = null

    @SerializedName("refreshToken")
    val refreshToken: String? = null
}
