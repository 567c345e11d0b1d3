/*
 * Holds a title, a button text and a nullable interaction type, all private.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.domain.model.AgreementInteractionType

data class AgreementConfigDTO(
    private var title: String,
    private var button: String,
    private var interaction: AgreementInteractionType?
)
