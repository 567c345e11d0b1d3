package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Both tokens start as null, and there is no constructor parameter to set them.
 */
class RefreshTokenData {
    @b_2("accessToken")
    val accessToken: String? = null

    @b_2("refreshToken")
    val refreshToken: String? = null
}
