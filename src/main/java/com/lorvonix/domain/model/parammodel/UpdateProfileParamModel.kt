/*
 * Groups the profile, payment and vehicle param models into one update.
 */
package com.lorvonix.domain.model.parammodel

data class UpdateProfileParamModel(
    val profile: ProfileParamModel,
    val payment: PaymentParamModel,
    val vehicle: VehicleParamModel,
)
