package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * A plain class, not a data class, so equality is by reference and there is no copy().
 */
class CancelTripData(@field:FieldAlias(value = "message") val message: String?)
