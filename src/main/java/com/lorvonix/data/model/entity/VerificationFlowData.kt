package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * The flag is nullable, so absent and false are separate cases.
 */
data class VerificationFlowData(
    @FieldAlias("isReferencePhotoExists")
    val isReferencePhotoExists: Boolean?
)
