package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The messagingInfo property is read from the key named messaging; both fields may be null.
 */
data class VerifyTripData(
    @FieldAlias("messaging")
    val messagingInfo: MessagingInfo? = null,

    @FieldAlias("destinationLocation")
    val destinationLocation: LocationAddressData? = null
)
