package com.lorvonix.data.model.request

import H9.b_2

/**
 * The property is birthdate but the annotated string is "birthDate"; keep both apart.
 */
data class Profile(
    @b_2("email") private val email: String,
    @b_2("birthDate") private val birthdate: String?,
    @b_2("gsm") private val gsm: String
)
