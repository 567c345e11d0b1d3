/*
 * Carries the old and new passwords, both tagged @Password, plus a nullable uniqueId, each written
 * by Gson under its annotated key.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName
import com.lorvonix.data.model.Password

class ChangePasswordRequest(

    @field:SerializedName("oldPassword")
    @Password
    private val oldPassword: String,

    @field:SerializedName("newPassword")
    @Password
    private val newPassword: String,

    @field:SerializedName("uniqueId")
    private val uniqueId: String?
)
