/*
 * Groups email, birthdate and gsm as plain strings with no checks.
 */
package com.lorvonix.domain.model.parammodel

data class ProfileParamModel(
    val email: String,
    val birthdate: String,
    val gsm: String
)
