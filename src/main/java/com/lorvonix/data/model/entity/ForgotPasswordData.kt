package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * timespan is nullable and defaults to null, and no unit is fixed here.
 */
class ForgotPasswordData(
    @FieldAlias("timespan") val timespan: Int? = null
)
