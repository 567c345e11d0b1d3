package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Plain class: equality is by identity. Either phone number may be null.
 */
class PhonesData(
    @FieldAlias("callCenter") val callCenter: String?,
    @FieldAlias("customerServices") val customerServices: String?
)
