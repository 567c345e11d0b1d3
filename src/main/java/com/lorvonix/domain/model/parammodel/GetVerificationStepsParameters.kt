package com.lorvonix.domain.model.parammodel

/**
 * Holds a failed flag and a reference-photo verification flag together.
 */
data class GetVerificationStepsParameters(
  val failed: Boolean,
  val isReferencePhotoVerification: Boolean
)
