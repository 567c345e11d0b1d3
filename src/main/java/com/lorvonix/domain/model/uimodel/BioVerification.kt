/*
 * Pairs two VerificationInfoDTO values, one for each verification flow.
 */
package com.lorvonix.domain.model.uimodel

data class BioVerification(
    val referencePhotoFlow: VerificationInfoDTO,
    val bioVerificationFlow: VerificationInfoDTO
)
