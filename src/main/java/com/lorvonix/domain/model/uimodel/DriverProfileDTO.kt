/*
 * Value holder for profile fields, all nullable strings; nameSurname is stored as its own field,
 * not derived from name and surname.
 */
package com.lorvonix.domain.model.uimodel

data class DriverProfileDTO(
    val id: String?,
    val name: String?,
    val surname: String?,
    val nameSurname: String?,
    val email: String?,
    val photoUrl: String?,
    val birthdate: String?,
    val gsm: String?,
    val referralCode: String?
)
