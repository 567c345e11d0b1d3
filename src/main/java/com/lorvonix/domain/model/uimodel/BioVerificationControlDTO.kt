/*
 * Groups four independent boolean flags about bio verification state and whether to show a pop-up.
 */
package com.lorvonix.domain.model.uimodel

data class BioVerificationControlDTO(
    val isInProgress: Boolean,
    val isBioBanActive: Boolean,
    val isReferencePhotoExist: Boolean,
    val showPopUp: Boolean
)
