package com.lorvonix.data.model.request

import H9.b_2

/**
 * Being a data class, two requests are equal when both flags match.
 */
data class GetVerificationStepsRequest(
    @b_2("failed") private val failed: Boolean,
    @b_2("isReferencePhotoVerification") private val isReferencePhotoVerification: Boolean
)
