/*
 * Gson-mapped pair of access and refresh tokens; as a plain class, its instances compare by
 * identity.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class AuthenticationData(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
)
