/*
 * Terms and conditions block: a title, body text and the agreement text.
 */
package com.lorvonix.domain.model.uimodel

data class PosActivationTermsAndConditionsDTO(
    val title: String,
    val body: String,
    val agreementText: String
)
