package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The Boolean is nullable, so null is distinct from false and needs its own handling.
 */
data class HasSubscription(
    @FieldAlias("isSubscribed")
    var isSubscribed: Boolean? = null
)
