package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * All fields are nullable. The property birthdate differs in case from its alias "birthDate".
 */
data class DriverProfileData(
    @FieldAlias("id") val id: String?,
    @FieldAlias("name") val name: String?,
    @FieldAlias("surname") val surname: String?,
    @FieldAlias("email") val email: String?,
    @FieldAlias("photoUrl") val photoUrl: String?,
    @FieldAlias("birthDate") val birthdate: String?,
    @FieldAlias("gsm") val gsm: String?,
    @FieldAlias("referralCode") val referralCode: String?,
)
