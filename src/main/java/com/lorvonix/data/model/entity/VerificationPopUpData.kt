package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Every property defaults to null, so any popup part may be absent.
 */
data class VerificationPopUpData(
    @FieldAlias("title")
    val title: String? = null,
    @FieldAlias("description")
    val description: String? = null,
    @FieldAlias("buttonOne")
    val buttonOne: ButtonData? = null,
    @FieldAlias("buttonTwo")
    val buttonTwo: ButtonData? = null
)
