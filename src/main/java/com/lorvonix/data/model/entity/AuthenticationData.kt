package com.lorvonix.data.model.entity

import H9.b_2

/**
 * A plain class, not a data class, so it has no value equality, copy or generated toString.
 */
class AuthenticationData(
    @b_2("accessToken") val accessToken: String?,
    @b_2("refreshToken") val refreshToken: String?,
)
