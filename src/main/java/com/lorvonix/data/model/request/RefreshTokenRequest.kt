/*
 * Token refresh body holding the refresh token and a unique id; both may be null.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(
    @SerializedName("refreshToken") private val refreshToken: String?,
    @SerializedName("uniqueId") private val uniqueId: String?
)
