package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * All texts and the button are nullable, so any part may be missing.
 */
data class VerificationPageData(
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("subTitle")
    val subTitle: String?,
    @FieldAlias("infoText")
    val infoText: String?,
    @FieldAlias("button")
    val button: ButtonData?,
    @FieldAlias("description")
    val description: String?
)
