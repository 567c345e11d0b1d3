package com.lorvonix.data.model.request

import H9.b_2

/**
 * agreementId is public and unannotated, unlike the private, annotated isAccepted.
 */
class UpdateAgreementChoiceRequest(
    val agreementId: String,
    @b_2("isAccepted") private val isAccepted: Boolean
)
