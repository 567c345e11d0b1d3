/*
 * Gson-mapped access and refresh token pair from a password change; a plain class, not a data
 * class.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class ChangePasswordData(
    @field:SerializedName(value = "accessToken") val accessToken: String?,
    @field:SerializedName(value = "refreshToken") val refreshToken: String?
)
