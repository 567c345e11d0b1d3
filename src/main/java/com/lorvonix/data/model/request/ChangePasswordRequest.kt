package com.lorvonix.data.model.request

import annotations.FieldAlias
import com.lorvonix.data.model.Password

class ChangePasswordRequest(

    @field:FieldAlias("oldPassword")
    @Password
    private val oldPassword: String,

    @field:FieldAlias("newPassword")
    @Password
    private val newPassword: String,

    @field:FieldAlias("uniqueId")
    private val uniqueId: String?
)
