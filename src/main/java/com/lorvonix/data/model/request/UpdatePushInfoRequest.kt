package com.lorvonix.data.model.request

import H9.b_2

/**
 * Every field is nullable, and as a plain class its equality is by identity.
 */
class UpdatePushInfoRequest(
    @b_2("token")
    private val token: String?,
    @b_2("deviceType")
    private val deviceType: String?,
    @b_2("deviceServiceProvider")
    private val deviceServiceProvider: String?
)
