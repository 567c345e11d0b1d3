/*
 * Profile body with email, the phone number under gsm and an optional birth date sent as
 * birthDate.
 */
package com.lorvonix.data.model.request

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("email") private val email: String,
    @SerializedName("birthDate") private val birthdate: String?,
    @SerializedName("gsm") private val gsm: String
)
