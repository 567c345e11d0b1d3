package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * channels is nullable. A null value is distinct from an empty list, and callers must treat both.
 */
data class PaymentAccountChannelsData(
    @FieldAlias("channels") val channels: List<PaymentAccountChannel>?
)
