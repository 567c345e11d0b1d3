package com.lorvonix.data.model.request

import H9.b_2

/**
 * All three sections are non-null, so a caller must build a full profile, payment and vehicle.
 */
data class UpdateProfileRequest(
    @b_2("profile")
    private val profile: Profile,
    @b_2("payment")
    private val payment: Payment,
    @b_2("vehicle")
    private val vehicle: Vehicle
)
