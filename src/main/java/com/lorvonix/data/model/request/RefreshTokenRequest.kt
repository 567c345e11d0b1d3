package com.lorvonix.data.model.request

import H9.b_2

/**
 * Both values may be null; neither is required before construction.
 */
class RefreshTokenRequest(
    @b_2("refreshToken") private val refreshToken: String?,
    @b_2("uniqueId") private val uniqueId: String?
)
