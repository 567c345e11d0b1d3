/*
 * POS activation form text: title, description, main content, terms block and button label.
 */
package com.lorvonix.domain.model.uimodel

data class PosActivationApplicationFormDTO(
    val pageTitle: String,
    val title: String,
    val description: String,
    val mainContent: PosActivationMainContentDTO,
    val termsAndConditions: PosActivationTermsAndConditionsDTO,
    val buttonText: String
)
