/*
 * Records for the verification flow whether a reference photo exists.
 */
package com.lorvonix.domain.model.uimodel

data class VerificationFlowUIModel(
    val isReferencePhotoExist: Boolean,
)
