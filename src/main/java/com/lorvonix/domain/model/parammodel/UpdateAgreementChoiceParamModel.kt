/*
 * Pairs an agreement id with its accept status; without data class, equality is identity.
 */
package com.lorvonix.domain.model.parammodel

class UpdateAgreementChoiceParamModel(
    val agreementId: String,
    val status: AgreementAcceptTypeParamModel,
)
