/*
 * Gson model of a driver's profile, where every field is nullable, so a missing key yields null.
 * The JSON key birthDate is read into the Kotlin property birthdate.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class DriverProfileData(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("photoUrl") val photoUrl: String?,
    @SerializedName("birthDate") val birthdate: String?,
    @SerializedName("gsm") val gsm: String?,
    @SerializedName("referralCode") val referralCode: String?,
)
